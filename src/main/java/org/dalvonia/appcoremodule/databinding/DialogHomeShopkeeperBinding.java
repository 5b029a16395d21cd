/*
 * Exposes the single image view of a dialog layout as a typed, non-null field, so callers reach it
 * without a view lookup. The subclass passes the view in after mapping the layout.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class DialogHomeShopkeeperBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHomeShutDown;

    protected DialogHomeShopkeeperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHomeShutDown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeShutDown = ivHomeShutDown;
    }
}
