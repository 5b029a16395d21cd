/*
 * Declares public final references to the address item's views, assigned once through the
 * protected constructor by a generated subclass.
 */
package org.dalvonia.agent.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for purchasing_goods_adress_item.
 */
public abstract class PurchasingGoodsAdressItemBinding extends ViewDataBinding {
  /**
   * The one container field; the other three are TextViews.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvNew;

  /**
   * The parameter order is llAddress, tvAddress, tvNamePhone, tvNew, and the subclass must follow
   * it when passing its slots.
   */
  protected PurchasingGoodsAdressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddress, TextView tvAddress, TextView tvNamePhone, TextView tvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvNamePhone = tvNamePhone;
    this.tvNew = tvNew;
  }
}
