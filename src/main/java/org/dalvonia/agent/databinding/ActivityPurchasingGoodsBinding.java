/*
 * Declares public final references to the purchasing-goods screen's views and to the binding of
 * its included bottom layout. A generated subclass supplies them through the protected
 * constructor, after which they never change.
 */
package org.dalvonia.agent.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for activity_purchasing_goods.
 */
public abstract class ActivityPurchasingGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnHelp;

  /**
   * A child binding rather than a view, so the bottom bar's views are reached through it, for
   * example purchasingGoodsBottom.tvMoney.
   */
  @NonNull
  public final PurchasingGoodsBottomBinding purchasingGoodsBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSimpleNoData;

  protected ActivityPurchasingGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHelp, PurchasingGoodsBottomBinding purchasingGoodsBottom, RecyclerView rvList,
      Toolbar toolbar, TextView tvSimpleNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelp = btnHelp;
    this.purchasingGoodsBottom = purchasingGoodsBottom;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvSimpleNoData = tvSimpleNoData;
  }
}
