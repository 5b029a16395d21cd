/*
 * Base binding for a layout that exposes no views or variables; it only forwards construction to
 * ViewDataBinding.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RvBatchShareItemBinding extends ViewDataBinding {
    protected RvBatchShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
