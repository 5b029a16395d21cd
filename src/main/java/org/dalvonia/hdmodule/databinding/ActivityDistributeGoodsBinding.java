/*
 * Exposes final typed references to twelve views of a layout: four ImageViews, a RecyclerView, a
 * RefreshLayout, two LinearLayouts and four TextViews, so callers use fields instead of looking
 * views up. A subclass supplies every view once through the protected constructor. Nothing here
 * binds data to them.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityDistributeGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView icHReturnToTheTop;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llBusinessBg;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEditShop;

  @NonNull
  public final TextView tvShopDesc;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvUpLine;

  /**
   * Parameters run in alphabetical order of the field names, so a subclass must pass views in that
   * order, not in layout order. A swapped pair of the same type would still compile but bind the
   * wrong view.
   */
  protected ActivityDistributeGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView icHReturnToTheTop, ImageView imageShare,
      ImageView imgHead, RecyclerView list, LinearLayout llBusinessBg, LinearLayout llNoData,
      RefreshLayout refreshLayout, TextView tvEditShop, TextView tvShopDesc, TextView tvShopName,
      TextView tvUpLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.icHReturnToTheTop = icHReturnToTheTop;
    this.imageShare = imageShare;
    this.imgHead = imgHead;
    this.list = list;
    this.llBusinessBg = llBusinessBg;
    this.llNoData = llNoData;
    this.refreshLayout = refreshLayout;
    this.tvEditShop = tvEditShop;
    this.tvShopDesc = tvShopDesc;
    this.tvShopName = tvShopName;
    this.tvUpLine = tvUpLine;
  }
}
