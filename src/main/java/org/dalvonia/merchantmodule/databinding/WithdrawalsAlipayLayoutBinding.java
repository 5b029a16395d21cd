/*
 * Gives typed access to two EditText inputs and the LinearLayout around them, each set once in the
 * protected constructor. Arguments come in alphabetical field order, so the account field comes
 * before the name field, even though the name sits earlier in the layout (slot 2 versus slot 3 in
 * the subclass).
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public abstract class WithdrawalsAlipayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etAlipayName;

  @NonNull
  public final LinearLayout llAlipay;

  protected WithdrawalsAlipayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAlipayAccount,
      EditText etAlipayName,
      LinearLayout llAlipay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAlipayAccount = etAlipayAccount;
    this.etAlipayName = etAlipayName;
    this.llAlipay = llAlipay;
  }
}
