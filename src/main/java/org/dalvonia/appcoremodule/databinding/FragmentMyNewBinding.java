/*
 * Exposes the three views of a list page layout as typed, non-null fields: a MultiStatusView root,
 * a SwipeRefreshLayout and a RecyclerView. The subclass passes each one in, already cast.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import org.dalvonia.utilslibrary.base.MultiStatusView;

public abstract class FragmentMyNewBinding extends ViewDataBinding {
    /**
     * The subclass takes this from slot 0 of the mapped array, so it is also the layout root.
     */
    @NonNull
    public final MultiStatusView root;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;

    protected FragmentMyNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiStatusView root
        , RecyclerView rvView
        , SwipeRefreshLayout swipe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.rvView = rvView;
        this.swipe = swipe;
    }
}
