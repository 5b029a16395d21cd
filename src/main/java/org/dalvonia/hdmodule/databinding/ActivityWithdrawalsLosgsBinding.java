/*
 * Holds five views of an activity layout as public final fields: a RefreshLayout, a RecyclerView,
 * a Toolbar and two TextViews. A subclass finds them by id and sets each one once.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityWithdrawalsLosgsBinding extends ViewDataBinding {
  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPriceD;

  @NonNull
  public final TextView tvPriceZ;

  protected ActivityWithdrawalsLosgsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RefreshLayout refresh, RecyclerView rvView, Toolbar toolbar,
      TextView tvPriceD, TextView tvPriceZ) {
    // The subclass passes 0 as _localFieldCount, so ViewDataBinding watches no observable objects
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvView = rvView;
    this.toolbar = toolbar;
    this.tvPriceD = tvPriceD;
    this.tvPriceZ = tvPriceZ;
  }
}
