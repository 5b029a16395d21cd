/*
 * Gives typed, non-null access to the five views of a list screen: a RefreshLayout, a
 * RecyclerView, two image views and a MultiStatusView held in the field named root. The subclass
 * passes each view in, already cast from the mapped array.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import org.dalvonia.utilslibrary.base.MultiStatusView;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class Fragment1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView icHBatchShare;
    @NonNull
    public final ImageView icHReturnToTheTop;
    @NonNull
    public final RefreshLayout refresh;
    /**
     * The subclass fills this from slot 0 of the mapped array, so it is the layout root itself and
     * the same view that getRoot returns.
     */
    @NonNull
    public final MultiStatusView root;
    @NonNull
    public final RecyclerView rvView;

    protected Fragment1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icHBatchShare
        , ImageView icHReturnToTheTop
        , RefreshLayout refresh
        , MultiStatusView root
        , RecyclerView rvView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icHBatchShare = icHBatchShare;
        this.icHReturnToTheTop = icHReturnToTheTop;
        this.refresh = refresh;
        this.root = root;
        this.rvView = rvView;
    }
}
