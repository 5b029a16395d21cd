/*
 * Exposes one LinearLayout, llAddBank, which a subclass finds in the layout and passes through the
 * constructor; being final, it is set once per binding.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BankListFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAddBank;

  protected BankListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddBank = llAddBank;
  }
}
