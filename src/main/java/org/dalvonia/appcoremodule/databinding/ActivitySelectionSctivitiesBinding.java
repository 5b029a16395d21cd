/*
 * Base binding type for a list screen layout. It holds two ImageViews, a RefreshLayout, a
 * RecyclerView and a Toolbar as public final fields. The constructor sets up ViewDataBinding with
 * the root and field count, then assigns each field from the views the subclass passes in.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivitySelectionSctivitiesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivToTop;
    @NonNull
    public final RefreshLayout refresh;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final Toolbar toolbar;

    protected ActivitySelectionSctivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivShare
        , ImageView ivToTop
        , RefreshLayout refresh
        , RecyclerView rvList
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShare = ivShare;
        this.ivToTop = ivToTop;
        this.refresh = refresh;
        this.rvList = rvList;
        this.toolbar = toolbar;
    }
}
