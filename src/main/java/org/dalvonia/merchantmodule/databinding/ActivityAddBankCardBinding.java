/*
 * The views of the add-bank-card layout are held as typed final fields: two buttons, three text
 * fields, a selectable row, the toolbar and a label, each set once by the constructor.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The class is abstract; ActivityAddBankCardBindingImpl finds the views and passes them up.
 */
public abstract class ActivityAddBankCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etBankAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBackName;

  /**
   * The views arrive already cast, in alphabetical order of the field names. _localFieldCount is 0
   * from the subclass, because nothing observable is bound.
   */
  protected ActivityAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCode,
      Button btnSave,
      EditText etAccount,
      EditText etBankAddress,
      EditText etName,
      RelativeLayout rlSelect,
      Toolbar toolbar,
      TextView tvBackName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.btnSave = btnSave;
    this.etAccount = etAccount;
    this.etBankAddress = etBankAddress;
    this.etName = etName;
    this.rlSelect = rlSelect;
    this.toolbar = toolbar;
    this.tvBackName = tvBackName;
  }
}
