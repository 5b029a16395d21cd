/*
 * Gives callers public final references to the views of one layout, including a toggle button, a
 * select-all checkbox, a refresh container, a list and a no-data area, so they avoid id lookups.
 * The constructor passes the binding component, root and observed-field count to ViewDataBinding
 * and then stores each view once. A concrete subclass finds the views and calls this constructor.
 */
package org.dalvonia.appextramodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityMyCollectBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton btnManageOrComplete;

  @NonNull
  public final CheckBox cbxCollectAll;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlNodata;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCollectTitleId;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNoDataTips;

  /**
   * The three TextView parameters differ only by position. If a subclass passes them in a
   * different order, the code still compiles but tvCollectTitleId, tvDelete and tvNoDataTips point
   * at the wrong views.
   */
  protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton btnManageOrComplete, CheckBox cbxCollectAll, LinearLayout llLayout,
      RefreshLayout refresh, RelativeLayout rlNodata, RecyclerView rvCollect, Toolbar toolbar,
      TextView tvCollectTitleId, TextView tvDelete, TextView tvNoDataTips) {
    // The superclass must be constructed before any field is assigned, and each final field can
    // take its value only in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManageOrComplete = btnManageOrComplete;
    this.cbxCollectAll = cbxCollectAll;
    this.llLayout = llLayout;
    this.refresh = refresh;
    this.rlNodata = rlNodata;
    this.rvCollect = rvCollect;
    this.toolbar = toolbar;
    this.tvCollectTitleId = tvCollectTitleId;
    this.tvDelete = tvDelete;
    this.tvNoDataTips = tvNoDataTips;
  }
}
