/*
 * Holds the two views of a list screen, a RecyclerView and a toolbar, as non-null final fields. A
 * subclass supplies them through the protected constructor after ViewDataBinding is set up with
 * the root.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ActivityEvaluationListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;

    protected ActivityEvaluationListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvView = rvView;
        this.toolbar = toolbar;
    }
}
