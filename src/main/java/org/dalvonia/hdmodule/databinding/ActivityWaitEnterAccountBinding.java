/*
 * Holds six views of an activity layout as public final fields: a RecyclerView, a RefreshLayout, a
 * Toolbar and three TextViews. They are marked @NonNull and are set once, from the views a
 * subclass finds by id.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityWaitEnterAccountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvNoEntryRecord;

  @NonNull
  public final TextView tvWaitMoney;

  protected ActivityWaitEnterAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, RefreshLayout refreshLayout, Toolbar toolbar,
      TextView tvHelp, TextView tvNoEntryRecord, TextView tvWaitMoney) {
    // _bindingComponent is typed Object here; the subclass passes a DataBindingComponent, which it
    // marks @Nullable, and 0 local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvHelp = tvHelp;
    this.tvNoEntryRecord = tvNoEntryRecord;
    this.tvWaitMoney = tvWaitMoney;
  }
}
