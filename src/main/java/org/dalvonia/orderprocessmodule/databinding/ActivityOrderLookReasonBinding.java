/*
 * Holds direct references to a toolbar and a text view of one data-bound layout, set once by a
 * subclass after it has located them in the view tree.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class ActivityOrderLookReasonBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tv;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
     */
    protected ActivityOrderLookReasonBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tv = tv;
    }
}
