/*
 * Keeps a layout's CheckBox, RefreshLayout, RecyclerView, Toolbar and two TextViews as public
 * final fields. A subclass locates these views and calls the protected constructor. The
 * constructor initialises ViewDataBinding with the binding component, root and observed-field
 * count before storing the views.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityProductManageBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddProdut;

  @NonNull
  public final TextView tvDelete;

  /**
   * tvAddProdut and tvDelete are both TextViews, so their argument order must match the field
   * order.
   */
  protected ActivityProductManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheckBox,
      RefreshLayout refresh,
      RecyclerView rvProduct,
      Toolbar toolbar,
      TextView tvAddProdut,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckBox = cbCheckBox;
    this.refresh = refresh;
    this.rvProduct = rvProduct;
    this.toolbar = toolbar;
    this.tvAddProdut = tvAddProdut;
    this.tvDelete = tvDelete;
  }
}
