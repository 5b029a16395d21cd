/*
 * Gives an activity direct, non-null references to the eight views of the fans detail layout: the
 * app bar, the header image, the list with its refresh layout, the toolbar, and the name,
 * buy-count and contribute-count TextViews.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityFansDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvContributeNum;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow the field names in alphabetical order, not layout order; a subclass must
   * keep this exact order, since the three TextView parameters would silently accept one another's
   * view.
   */
  protected ActivityFansDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView imageHead, RecyclerView list, RefreshLayout refreshLayout,
      Toolbar toolbar, TextView tvBuyNum, TextView tvContributeNum, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.imageHead = imageHead;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvBuyNum = tvBuyNum;
    this.tvContributeNum = tvContributeNum;
    this.tvName = tvName;
  }
}
