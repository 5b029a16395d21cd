/*
 * Binding type for dialog_order_manage_changeprice. It exposes the buttons cancle and confirm, the
 * EditText etPrice, and the TextViews oldPrice and title as final fields. Static inflate and bind
 * factories create or attach the binding through the data binding library using
 * R.layout.dialog_order_manage_changeprice. The overloads that lack a component use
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

public abstract class DialogOrderManageChangepriceBinding extends ViewDataBinding {
  @NonNull
  public final Button cancle;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView title;

  /**
   * The arguments follow alphabetical field order. A subclass must pass views in exactly this
   * order, because each one is stored in the field at the same position.
   */
  protected DialogOrderManageChangepriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancle, Button confirm, EditText etPrice, TextView oldPrice,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.confirm = confirm;
    this.etPrice = etPrice;
    this.oldPrice = oldPrice;
    this.title = title;
  }

  /**
   * root is the optional parent: it supplies layout params and, when attachToRoot is true,
   * receives the inflated view.
   */
  @NonNull
  public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOrderManageChangepriceBinding>inflateInternal(inflater, R.layout.dialog_order_manage_changeprice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the same layout with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOrderManageChangepriceBinding>inflateInternal(inflater, R.layout.dialog_order_manage_changeprice, null, false, component);
  }

  public static DialogOrderManageChangepriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must have been inflated from dialog_order_manage_changeprice, because the result is cast
   * to this type.
   */
  @Deprecated
  public static DialogOrderManageChangepriceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogOrderManageChangepriceBinding)bind(component, view, R.layout.dialog_order_manage_changeprice);
  }
}
