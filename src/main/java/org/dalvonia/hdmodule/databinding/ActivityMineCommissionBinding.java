/*
 * Exposes the ten views of the commission layout as non-null public final fields: a button, a
 * SwipeRefreshLayout, the toolbar and seven TextViews for detail, loss, rest, ti, transfer,
 * unconfirm and withdraw figures. The subclass resolves each view and passes it in through the
 * constructor.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivityMineCommissionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTi;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLoss;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvTi;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvUnconfirm;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Parameters follow the field names alphabetically; the seven TextView parameters share one
   * type, so passing them out of order compiles but binds the wrong view to a field.
   */
  protected ActivityMineCommissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTi, SwipeRefreshLayout swipe, Toolbar toolbar,
      TextView tvDetail, TextView tvLoss, TextView tvRest, TextView tvTi, TextView tvTransfer,
      TextView tvUnconfirm, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTi = btnTi;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.tvDetail = tvDetail;
    this.tvLoss = tvLoss;
    this.tvRest = tvRest;
    this.tvTi = tvTi;
    this.tvTransfer = tvTransfer;
    this.tvUnconfirm = tvUnconfirm;
    this.tvWithdraw = tvWithdraw;
  }
}
