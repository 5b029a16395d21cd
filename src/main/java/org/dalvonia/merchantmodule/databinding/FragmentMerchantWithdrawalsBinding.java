/*
 * Holds typed references to a layout's button, EditText, LinearLayout and TextView, plus four
 * nested bindings, one for each included sub-layout. All of them are assigned once in the
 * constructor and exposed as final public fields.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FragmentMerchantWithdrawalsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTi;

  @NonNull
  public final EditText editMoney;

  /**
   * Each include field is a binding object for an included layout, not a view. The included
   * layout's own views are reached through it.
   */
  @NonNull
  public final WithdrawalsAlipayLayoutBinding includeAlipay;

  @NonNull
  public final WithdrawalsBalanceLayoutBinding includeBalance;

  @NonNull
  public final WithdrawalsBankLayoutBinding includeBank;

  @NonNull
  public final WithdrawalsWxLayoutBinding includeWx;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView tvAll;

  protected FragmentMerchantWithdrawalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTi,
      EditText editMoney,
      WithdrawalsAlipayLayoutBinding includeAlipay,
      WithdrawalsBalanceLayoutBinding includeBalance,
      WithdrawalsBankLayoutBinding includeBank,
      WithdrawalsWxLayoutBinding includeWx,
      LinearLayout llMoney,
      TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTi = btnTi;
    this.editMoney = editMoney;
    this.includeAlipay = includeAlipay;
    this.includeBalance = includeBalance;
    this.includeBank = includeBank;
    this.includeWx = includeWx;
    this.llMoney = llMoney;
    this.tvAll = tvAll;
  }
}
