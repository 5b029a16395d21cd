/*
 * Exposes one LinearLayout from a layout as a public final field, assigned in the protected
 * constructor after the base ViewDataBinding is set up with the root and binding component.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class WithdrawalsBalanceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBalance;

  protected WithdrawalsBalanceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBalance = llBalance;
  }
}
