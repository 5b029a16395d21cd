/*
 * Declares a binding with no view fields; its constructor only passes the component, root and
 * field count up to ViewDataBinding.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityHomeStoreNoBinding extends ViewDataBinding {
  protected ActivityHomeStoreNoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
