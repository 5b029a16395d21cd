/*
 * Keeps typed references to the six views of one layout: a toolbar, tvEdit, a refreshing
 * recyclerview, and the linAddgroup and linDelete containers. The constructor only stores what the
 * subclass passes, and the final fields stay fixed for the binding's lifetime.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityProductManageGroupSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linAddgroup;

  @NonNull
  public final LinearLayout linDelete;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit;

  /**
   * Both LinearLayout parameters share a type, so swapping linAddgroup and linDelete would still
   * compile but bind the wrong views.
   */
  protected ActivityProductManageGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linAddgroup,
      LinearLayout linDelete,
      RecyclerView recyclerview,
      RefreshLayout swipe,
      Toolbar toolbar,
      TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linAddgroup = linAddgroup;
    this.linDelete = linDelete;
    this.recyclerview = recyclerview;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
  }
}
