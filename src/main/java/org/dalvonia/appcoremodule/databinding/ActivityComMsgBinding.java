/*
 * Holds four views of one layout (a toolbar and its title text, a refresh layout named swipe, and
 * a RecyclerView) as non-null final fields set once by the constructor.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityComMsgBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;

    /**
     * The views arrive already found by the subclass; _localFieldCount is the number of observed
     * fields, and the subclass passes 0.
     */
    protected ActivityComMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvList
        , RefreshLayout swipe
        , Toolbar toolbar
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.swipe = swipe;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
}
