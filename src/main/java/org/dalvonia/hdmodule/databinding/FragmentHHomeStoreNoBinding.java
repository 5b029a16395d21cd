/*
 * Holds eight views of a fragment layout as public final fields: a RecyclerView, two ImageViews, a
 * MarqueeView, a SwipeRefreshLayout and three TextViews. Each field is assigned once in the
 * constructor from views a subclass supplies.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalvonia.viewlibrary.MarqueeView;

public abstract class FragmentHHomeStoreNoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final ImageView imgUpgradeStrategy;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final MarqueeView scrollUpgradeDate;

  /**
   * A SwipeRefreshLayout from the support library, separate from the RefreshLayout type the other
   * bindings here hold.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvUpgradeOwner;

  protected FragmentHHomeStoreNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView goodsList, ImageView imgUpgradeStrategy, ImageView ivImg,
      MarqueeView scrollUpgradeDate, SwipeRefreshLayout swipe, TextView tvName, TextView tvRules,
      TextView tvUpgradeOwner) {
    // The first three arguments go to ViewDataBinding. _localFieldCount sets how many observable
    // objects the subclass may track. The eight views follow in field-name order and are stored
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsList = goodsList;
    this.imgUpgradeStrategy = imgUpgradeStrategy;
    this.ivImg = ivImg;
    this.scrollUpgradeDate = scrollUpgradeDate;
    this.swipe = swipe;
    this.tvName = tvName;
    this.tvRules = tvRules;
    this.tvUpgradeOwner = tvUpgradeOwner;
  }
}
