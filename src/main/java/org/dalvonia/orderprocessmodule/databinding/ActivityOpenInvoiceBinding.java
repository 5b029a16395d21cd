/*
 * Exposes the views of the activity_open_invoice layout and the static factories that create or
 * attach that access. The views span EditTexts for contact and bank details, LinearLayout sections
 * for phone, email, money, personal identity and special-invoice details, and a RadioGroup with
 * two RadioButtons. There are also the toolbar, several TextViews and two ImageViews. Every
 * factory ends in ViewDataBinding with R.layout.activity_open_invoice, either inflating it or
 * binding an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the chosen subclass supplies the views through the
 * protected constructor.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;

/**
 * Callers get an instance only from the static factories. A subclass registered for the layout
 * does the construction.
 */
public abstract class ActivityOpenInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBank;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etIdentify;

  @NonNull
  public final EditText etPersonOrUnitName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRegisterAddress;

  @NonNull
  public final EditText etRegisterPhone;

  @NonNull
  public final LinearLayout llEmailInfo;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llPersonIdentify;

  @NonNull
  public final LinearLayout llPhoneInfo;

  @NonNull
  public final LinearLayout llSelectInvoiceType;

  @NonNull
  public final LinearLayout llSpecialInvoiceAddressInfo;

  @NonNull
  public final LinearLayout llSpecialInvoiceInfo;

  /**
   * rbPerson and rbUnit are plain RadioButtons; their checked state lives in the views themselves.
   */
  @NonNull
  public final RadioButton rbPerson;

  @NonNull
  public final RadioButton rbUnit;

  /**
   * The RadioGroup holding rbPerson and rbUnit.
   */
  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final Toolbar toolbar;

  /**
   * An ImageView despite its tv prefix; the same holds for tvPersonIdentifyState.
   */
  @NonNull
  public final ImageView tvDetailState;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoreType;

  @NonNull
  public final TextView tvOpenInvoiceDesc;

  @NonNull
  public final ImageView tvPersonIdentifyState;

  @NonNull
  public final TextView tvQuest;

  @NonNull
  public final TextView tvReceivePersonAddress;

  @NonNull
  public final TextView tvReceivePersonName;

  @NonNull
  public final TextView tvReceivePersonPhone;

  @NonNull
  public final TextView tvSubmit;

  /**
   * All 30 views are positional arguments, stored in the same order without null checks. Eight are
   * EditTexts, seven are LinearLayouts and eleven are TextViews, so passing two of one type in the
   * wrong order compiles and silently binds fields to the wrong views.
   */
  protected ActivityOpenInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBank, EditText etBankAccount, EditText etEmail, EditText etIdentify,
      EditText etPersonOrUnitName, EditText etPhone, EditText etRegisterAddress,
      EditText etRegisterPhone, LinearLayout llEmailInfo, LinearLayout llMoney,
      LinearLayout llPersonIdentify, LinearLayout llPhoneInfo, LinearLayout llSelectInvoiceType,
      LinearLayout llSpecialInvoiceAddressInfo, LinearLayout llSpecialInvoiceInfo,
      RadioButton rbPerson, RadioButton rbUnit, RadioGroup rgType, Toolbar toolbar,
      ImageView tvDetailState, TextView tvInvoiceType, TextView tvMoney, TextView tvMoreType,
      TextView tvOpenInvoiceDesc, ImageView tvPersonIdentifyState, TextView tvQuest,
      TextView tvReceivePersonAddress, TextView tvReceivePersonName, TextView tvReceivePersonPhone,
      TextView tvSubmit) {
    // Passes the binding component, root view and observed-field count to ViewDataBinding before
    // the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.etBank = etBank;
    this.etBankAccount = etBankAccount;
    this.etEmail = etEmail;
    this.etIdentify = etIdentify;
    this.etPersonOrUnitName = etPersonOrUnitName;
    this.etPhone = etPhone;
    this.etRegisterAddress = etRegisterAddress;
    this.etRegisterPhone = etRegisterPhone;
    this.llEmailInfo = llEmailInfo;
    this.llMoney = llMoney;
    this.llPersonIdentify = llPersonIdentify;
    this.llPhoneInfo = llPhoneInfo;
    this.llSelectInvoiceType = llSelectInvoiceType;
    this.llSpecialInvoiceAddressInfo = llSpecialInvoiceAddressInfo;
    this.llSpecialInvoiceInfo = llSpecialInvoiceInfo;
    this.rbPerson = rbPerson;
    this.rbUnit = rbUnit;
    this.rgType = rgType;
    this.toolbar = toolbar;
    this.tvDetailState = tvDetailState;
    this.tvInvoiceType = tvInvoiceType;
    this.tvMoney = tvMoney;
    this.tvMoreType = tvMoreType;
    this.tvOpenInvoiceDesc = tvOpenInvoiceDesc;
    this.tvPersonIdentifyState = tvPersonIdentifyState;
    this.tvQuest = tvQuest;
    this.tvReceivePersonAddress = tvReceivePersonAddress;
    this.tvReceivePersonName = tvReceivePersonName;
    this.tvReceivePersonPhone = tvReceivePersonPhone;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_open_invoice under root, attaching it when attachToRoot is true. The cast
    // relies on the library returning this layout's binding.
    return (ActivityOpenInvoiceBinding)ViewDataBinding.<ActivityOpenInvoiceBinding>inflateInternal(inflater, R.layout.activity_open_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached and gets no parent layout params. The caller must place
    // binding.getRoot() in a view hierarchy.
    return (ActivityOpenInvoiceBinding)ViewDataBinding.<ActivityOpenInvoiceBinding>inflateInternal(inflater, R.layout.activity_open_invoice, null, false, component);
  }

  public static ActivityOpenInvoiceBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind with this layout id. The cast holds only for a
    // view inflated from activity_open_invoice.
    return (ActivityOpenInvoiceBinding)bind(component, view, R.layout.activity_open_invoice);
  }
}
