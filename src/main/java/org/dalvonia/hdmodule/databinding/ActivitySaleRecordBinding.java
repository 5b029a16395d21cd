/*
 * Exposes the RecyclerView, RefreshLayout and toolbar of the sale record layout as non-null public
 * final fields, stored once by the constructor.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivitySaleRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments come in alphabetical field order: the list, then the refresh layout, then the
   * toolbar.
   */
  protected ActivitySaleRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, RefreshLayout refreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
