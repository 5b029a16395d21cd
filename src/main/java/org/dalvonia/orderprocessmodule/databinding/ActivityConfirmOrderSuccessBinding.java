/*
 * Gives typed, non-null access to the four views of a screen layout: a LinearLayout container, the
 * toolbar and two text views. A subclass passes the found views to the protected constructor,
 * which hands the root and binding component to ViewDataBinding before storing each view.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityConfirmOrderSuccessBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llCommission;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvEvaluate;

    protected ActivityConfirmOrderSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCommission, Toolbar toolbar, TextView tvComplete, TextView tvEvaluate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCommission = llCommission;
        this.toolbar = toolbar;
        this.tvComplete = tvComplete;
        this.tvEvaluate = tvEvaluate;
    }
}
