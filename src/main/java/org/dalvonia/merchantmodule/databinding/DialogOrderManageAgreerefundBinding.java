/*
 * Binding type for dialog_order_manage_agreerefund. It exposes the buttons cancle and confirm, the
 * EditText etNum and the TextView maxMoney as final fields. The static inflate and bind factories
 * resolve that layout through the data binding library and return
 * DialogOrderManageAgreerefundBindingImpl. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.dalvonia.merchantmodule.R;

public abstract class DialogOrderManageAgreerefundBinding extends ViewDataBinding {
  @NonNull
  public final Button cancle;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView maxMoney;

  /**
   * Views are passed in alphabetical order of field name and stored once, and the subclass fills
   * each one from its slot.
   */
  protected DialogOrderManageAgreerefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancle, Button confirm, EditText etNum, TextView maxMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.confirm = confirm;
    this.etNum = etNum;
    this.maxMoney = maxMoney;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static DialogOrderManageAgreerefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOrderManageAgreerefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOrderManageAgreerefundBinding>inflateInternal(inflater, R.layout.dialog_order_manage_agreerefund, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderManageAgreerefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @Deprecated
  @NonNull
  public static DialogOrderManageAgreerefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOrderManageAgreerefundBinding>inflateInternal(inflater, R.layout.dialog_order_manage_agreerefund, null, false, component);
  }

  public static DialogOrderManageAgreerefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the library binds for this layout id, so view must come from
   * dialog_order_manage_agreerefund.
   */
  @Deprecated
  public static DialogOrderManageAgreerefundBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogOrderManageAgreerefundBinding)bind(component, view, R.layout.dialog_order_manage_agreerefund);
  }
}
