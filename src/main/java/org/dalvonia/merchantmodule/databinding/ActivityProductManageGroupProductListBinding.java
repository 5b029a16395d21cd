/*
 * Keeps typed references to the eight views of one layout, among them checkboxAll, the delete and
 * resetAddgroup text views, a refreshing recyclerview and a toolbar. A subclass locates the views
 * and hands them to the constructor, which only stores them; every field is final, so the views a
 * binding points at never change after construction.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityProductManageGroupProductListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxAll;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relBottom;

  @NonNull
  public final TextView resetAddgroup;

  @NonNull
  public final RefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit;

  /**
   * Views must arrive in exactly this order, because the subclass supplies them by position from
   * its array slots; swapping delete and resetAddgroup, both TextView, would still compile yet
   * bind the wrong view.
   */
  protected ActivityProductManageGroupProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxAll,
      TextView delete,
      RecyclerView recyclerview,
      RelativeLayout relBottom,
      TextView resetAddgroup,
      RefreshLayout swipe,
      Toolbar toolbar,
      TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxAll = checkboxAll;
    this.delete = delete;
    this.recyclerview = recyclerview;
    this.relBottom = relBottom;
    this.resetAddgroup = resetAddgroup;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
  }
}
