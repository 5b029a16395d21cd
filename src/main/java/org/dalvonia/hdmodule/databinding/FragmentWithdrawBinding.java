/*
 * Holds final references to nine views of the withdraw layout, including three EditTexts and a
 * plain View for the description line. A subclass supplies each one through the protected
 * constructor.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final View descLine;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etTrueName;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAuthorize;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The three EditTexts share a type, so swapping their arguments compiles yet binds the wrong
   * fields.
   */
  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View descLine, EditText etAccount, EditText etMoney, EditText etTrueName,
      LinearLayout llAlipay, TextView tvAll, TextView tvAuthorize, TextView tvDesc,
      TextView tvSubmit) {
    // The subclass shown in this module passes 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.descLine = descLine;
    this.etAccount = etAccount;
    this.etMoney = etMoney;
    this.etTrueName = etTrueName;
    this.llAlipay = llAlipay;
    this.tvAll = tvAll;
    this.tvAuthorize = tvAuthorize;
    this.tvDesc = tvDesc;
    this.tvSubmit = tvSubmit;
  }
}
