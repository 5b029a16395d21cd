/*
 * Declares public final references to the four TextViews of the bottom bar that
 * ActivityPurchasingGoodsBinding includes. They are set once through the protected constructor and
 * read by callers as plain fields.
 */
package org.dalvonia.agent.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for purchasing_goods_bottom.
 */
public abstract class PurchasingGoodsBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectPrice;

  protected PurchasingGoodsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDot, TextView tvMoney, TextView tvPrice, TextView tvSelectPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDot = tvDot;
    this.tvMoney = tvMoney;
    this.tvPrice = tvPrice;
    this.tvSelectPrice = tvSelectPrice;
  }
}
