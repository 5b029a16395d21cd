/*
 * Holds the views of a layout as public final fields: a Button, a SwipeRefreshLayout, a Toolbar
 * and two TextViews. A subclass locates the views and hands them to the protected constructor. The
 * constructor passes the binding component, root and observed-field count to ViewDataBinding, then
 * stores each view.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivityMyShopWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTopUps;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvTi;

  protected ActivityMyShopWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTopUps,
      SwipeRefreshLayout swipe,
      Toolbar toolbar,
      TextView tvRest,
      TextView tvTi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTopUps = btnTopUps;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.tvRest = tvRest;
    this.tvTi = tvTi;
  }
}
