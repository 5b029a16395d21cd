/*
 * Exposes five views of one screen as public final fields: a submit TextView, an image, a
 * RecyclerView, the toolbar and a price TextView. The protected constructor is called by a
 * subclass that has already located these views. It initializes ViewDataBinding and assigns each
 * field once, so the references never change afterward.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityDetermineOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSubmitOrder;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvHejiPrice;

    protected ActivityDetermineOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSubmitOrder, ImageView ivImg, RecyclerView rvView, Toolbar toolbar, TextView tvHejiPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmitOrder = btnSubmitOrder;
        this.ivImg = ivImg;
        this.rvView = rvView;
        this.toolbar = toolbar;
        this.tvHejiPrice = tvHejiPrice;
    }
}
