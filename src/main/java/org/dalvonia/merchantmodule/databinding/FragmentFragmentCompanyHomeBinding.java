/*
 * Holds typed references to a layout's RecyclerView and RefreshLayout, assigned once in the
 * constructor and exposed as final public fields. The constructor takes the list first and then
 * the refresh container, matching the field order.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class FragmentFragmentCompanyHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewProduct;

  @NonNull
  public final RefreshLayout swipe;

  protected FragmentFragmentCompanyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewProduct,
      RefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewProduct = recyclerviewProduct;
    this.swipe = swipe;
  }
}
