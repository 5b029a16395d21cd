/*
 * Holds the product image, title, price, old-price and group-number text views of the
 * group_detail_goods_info layout as final fields, each set once in the constructor.
 */
package org.dalvonia.activityentrancemodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for group_detail_goods_info.
 */
public abstract class GroupDetailGoodsInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTopGoods;

  @NonNull
  public final TextView tvGoodsOldPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvGroupNum;

  /**
   * Stores the views after ViewDataBinding takes the component, root and observable-field count.
   * Four TextViews are adjacent, so argument order alone decides which field each view lands in.
   */
  protected GroupDetailGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTopGoods, TextView tvGoodsOldPrice, TextView tvGoodsPrice, TextView tvGoodsTitle,
      TextView tvGroupNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTopGoods = imgTopGoods;
    this.tvGoodsOldPrice = tvGoodsOldPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvGroupNum = tvGroupNum;
  }
}
