/*
 * Declares a binding with no view fields; the constructor passes the component, root and local
 * field count straight to ViewDataBinding.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class DialogProductAddEditTwoBinding extends ViewDataBinding {
  protected DialogProductAddEditTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
