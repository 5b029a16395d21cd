/*
 * Holds four views of one layout, each assigned once in the protected constructor: two
 * LinearLayouts, an ImageView and a TextView. Arguments arrive in alphabetical field order, with
 * ivImg first, which differs from the layout order the subclass reads them in.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class WithdrawalsBankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvBankAccount;

  protected WithdrawalsBankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg,
      LinearLayout llBank,
      LinearLayout llSelect,
      TextView tvBankAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.llBank = llBank;
    this.llSelect = llSelect;
    this.tvBankAccount = tvBankAccount;
  }
}
