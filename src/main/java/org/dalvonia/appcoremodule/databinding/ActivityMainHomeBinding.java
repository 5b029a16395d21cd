/*
 * Base binding type for a home layout. It exposes a FrameLayout content container and a
 * RecyclerView as public final fields, which the subclass fills through the constructor once
 * ViewDataBinding holds the root and field count.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ActivityMainHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final RecyclerView rvBottom;

    protected ActivityMainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContent
        , RecyclerView rvBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.rvBottom = rvBottom;
    }
}
