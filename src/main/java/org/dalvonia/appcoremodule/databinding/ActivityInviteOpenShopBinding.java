/*
 * Base binding type for a layout with no named child views; it only passes its component, root
 * view and field count on to ViewDataBinding.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityInviteOpenShopBinding extends ViewDataBinding {
    protected ActivityInviteOpenShopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
