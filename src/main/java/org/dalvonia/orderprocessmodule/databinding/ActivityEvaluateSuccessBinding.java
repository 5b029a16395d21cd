/*
 * Provides typed, non-null fields for five views of a screen: a RecyclerView list, a toolbar and
 * three TextViews. A subclass finds the views and calls the protected constructor, which passes
 * the root, binding component and local field count to ViewDataBinding before assigning each field
 * once.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class ActivityEvaluateSuccessBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvGoHome;
    @NonNull
    public final TextView tvShare;

    protected ActivityEvaluateSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recommendList, Toolbar toolbar, TextView tvComplete, TextView tvGoHome, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendList = recommendList;
        this.toolbar = toolbar;
        this.tvComplete = tvComplete;
        this.tvGoHome = tvGoHome;
        this.tvShare = tvShare;
    }
}
