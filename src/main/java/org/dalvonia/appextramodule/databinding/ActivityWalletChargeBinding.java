/*
 * Gives callers public final references to one layout's views: a money input, a layout with its
 * text, two lists, a toolbar and two more text views. The constructor hands the component, root
 * and field count to ViewDataBinding before assigning the fields, and a concrete subclass supplies
 * the views.
 */
package org.dalvonia.appextramodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityWalletChargeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final LinearLayout llRealMoney;

  @NonNull
  public final RecyclerView rvChooseMoney;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvSure;

  /**
   * rvChooseMoney and rvPayWay are both RecyclerView and three parameters are TextView, so
   * position alone decides which view each field receives; a swapped order still compiles.
   */
  protected ActivityWalletChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMoney, LinearLayout llRealMoney, RecyclerView rvChooseMoney, RecyclerView rvPayWay,
      Toolbar toolbar, TextView tvDetail, TextView tvRealMoney, TextView tvSure) {
    // The superclass must be constructed first, and each final field is set here only.
    super(_bindingComponent, _root, _localFieldCount);
    this.etMoney = etMoney;
    this.llRealMoney = llRealMoney;
    this.rvChooseMoney = rvChooseMoney;
    this.rvPayWay = rvPayWay;
    this.toolbar = toolbar;
    this.tvDetail = tvDetail;
    this.tvRealMoney = tvRealMoney;
    this.tvSure = tvSure;
  }
}
