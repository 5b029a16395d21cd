/*
 * Gives callers a typed handle to the delete text view of one layout; the subclass supplies it
 * once in the protected constructor and the field never changes afterward.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class DialogLongclickDeleteBinding extends ViewDataBinding {
    @NonNull
    public final TextView delete;

    protected DialogLongclickDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView delete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
    }
}
