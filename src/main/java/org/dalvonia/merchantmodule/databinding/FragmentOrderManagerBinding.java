/*
 * Holds typed references to a layout's RefreshLayout and RecyclerView, assigned once in the
 * constructor and exposed as final public fields. The subclass passes the refresh container first
 * and the list second.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class FragmentOrderManagerBinding extends ViewDataBinding {
  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rvorder;

  protected FragmentOrderManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshLayout refresh,
      RecyclerView rvorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvorder = rvorder;
  }
}
