/*
 * Exposes eight views of one layout as public final fields, all set once in the protected
 * constructor: two EditText inputs, two RadioButtons and four LinearLayouts. The constructor's
 * parameters run in alphabetical field order rather than layout order, so a subclass must match
 * them by position. Because each group shares a type, a swap within a group still compiles.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public abstract class WithdrawalsWxLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etWxAccount;

  @NonNull
  public final EditText etWxName;

  @NonNull
  public final LinearLayout llAuthorization;

  @NonNull
  public final LinearLayout llHandMovement;

  @NonNull
  public final LinearLayout llSelfMotion;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RadioButton rbHandMovement;

  @NonNull
  public final RadioButton rbSelfMotion;

  protected WithdrawalsWxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etWxAccount,
      EditText etWxName,
      LinearLayout llAuthorization,
      LinearLayout llHandMovement,
      LinearLayout llSelfMotion,
      LinearLayout llWx,
      RadioButton rbHandMovement,
      RadioButton rbSelfMotion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWxAccount = etWxAccount;
    this.etWxName = etWxName;
    this.llAuthorization = llAuthorization;
    this.llHandMovement = llHandMovement;
    this.llSelfMotion = llSelfMotion;
    this.llWx = llWx;
    this.rbHandMovement = rbHandMovement;
    this.rbSelfMotion = rbSelfMotion;
  }
}
