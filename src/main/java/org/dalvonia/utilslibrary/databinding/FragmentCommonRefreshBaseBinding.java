/*
 * Holds the RecyclerView and RefreshLayout of fragment_common_refresh_base as final fields, set
 * once by the constructor from views a subclass finds. Callers reach the list and its refresh
 * container through these fields without looking them up.
 */
package org.dalvonia.utilslibrary.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

/**
 * Binding for fragment_common_refresh_base. Each public field is a view with an id in that layout.
 */
public abstract class FragmentCommonRefreshBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RefreshLayout refreshLayout;

  protected FragmentCommonRefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, RefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }
}
