/*
 * Exposes typed, non-null fields for a logistics screen's views: an image, three text views, a
 * recycler list inside a nested scroll view, and a toolbar. A subclass resolves the views and
 * passes them to the protected constructor, which stores each one once in a final field.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityLogisticsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView number;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final TextView status;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Three TextView arguments sit among the seven views: name, number and status. Their positions
     * must match what the caller passes, or the text views would be wired to the wrong fields
     * without any compile error.
     */
    protected ActivityLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img, TextView name, TextView number, RecyclerView recyclerview, NestedScrollView scroll, TextView status, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.name = name;
        this.number = number;
        this.recyclerview = recyclerview;
        this.scroll = scroll;
        this.status = status;
        this.toolbar = toolbar;
    }
}
