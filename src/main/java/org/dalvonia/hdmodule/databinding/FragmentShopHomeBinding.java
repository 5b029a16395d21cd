/*
 * Holds final references to nineteen views of the shop home layout: six ImageViews, four
 * LinearLayouts, one SwipeRefreshLayout and eight TextViews. A subclass finds the views and hands
 * them to the protected constructor, which stores each one once. Because the fields are final,
 * code using the binding reads them directly and can never swap a view afterwards.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FragmentShopHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageInviteOpenRank;

  @NonNull
  public final ImageView imageMyHdAwardEvent;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imgEarnStrategy;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgInviteOpenShop;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llMoneyInfoContainer;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderInfoContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInviteCodeTitle;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvSaleDesc;

  @NonNull
  public final TextView tvSaleTitle;

  @NonNull
  public final TextView tvShopManager;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSuperShopKeeper;

  /**
   * Several parameters share a type, such as the six ImageViews. Passing two of them in swapped
   * order still compiles, but each field is then bound to the wrong view, so callers must keep
   * this exact order.
   */
  protected FragmentShopHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageInviteOpenRank, ImageView imageMyHdAwardEvent, ImageView imageShare,
      ImageView imgEarnStrategy, ImageView imgHead, ImageView imgInviteOpenShop,
      LinearLayout llBaseInfoContainer, LinearLayout llMoneyInfoContainer, LinearLayout llOrder,
      LinearLayout llOrderInfoContainer, SwipeRefreshLayout refreshLayout, TextView tvCopy,
      TextView tvInviteCodeTitle, TextView tvSaleAmount, TextView tvSaleDesc, TextView tvSaleTitle,
      TextView tvShopManager, TextView tvShopName, TextView tvSuperShopKeeper) {
    // The base class is set up first with the local field count, the number of observable slots it
    // tracks; FragmentShopHomeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageInviteOpenRank = imageInviteOpenRank;
    this.imageMyHdAwardEvent = imageMyHdAwardEvent;
    this.imageShare = imageShare;
    this.imgEarnStrategy = imgEarnStrategy;
    this.imgHead = imgHead;
    this.imgInviteOpenShop = imgInviteOpenShop;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llMoneyInfoContainer = llMoneyInfoContainer;
    this.llOrder = llOrder;
    this.llOrderInfoContainer = llOrderInfoContainer;
    this.refreshLayout = refreshLayout;
    this.tvCopy = tvCopy;
    this.tvInviteCodeTitle = tvInviteCodeTitle;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSaleDesc = tvSaleDesc;
    this.tvSaleTitle = tvSaleTitle;
    this.tvShopManager = tvShopManager;
    this.tvShopName = tvShopName;
    this.tvSuperShopKeeper = tvSuperShopKeeper;
  }
}
