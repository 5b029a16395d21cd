/*
 * Holds the views of the fragment_fragment_order layout that have ids (a RefreshLayout, a
 * RecyclerView and a TextView) as final fields. The inflate overloads create the tree from
 * R.layout.fragment_fragment_order, and the bind overloads wrap a tree that already exists. Both
 * go through ViewDataBinding, which returns the concrete subclass whose constructor assigns these
 * fields.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class FragmentFragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rvorder;

  @NonNull
  public final TextView tvNoOrder;

  /**
   * Arguments come in alphabetical field order and are stored unchanged; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected FragmentFragmentOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RefreshLayout refresh, RecyclerView rvorder, TextView tvNoOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvorder = rvorder;
    this.tvNoOrder = tvNoOrder;
  }

  @NonNull
  public static FragmentFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with it false, a non-null root only
    // supplies layout params.
    return ViewDataBinding.<FragmentFragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_fragment_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the top view gets no layout params until the caller adds it to a container.
    return ViewDataBinding.<FragmentFragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_fragment_order, null, false, component);
  }

  public static FragmentFragmentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflation of fragment_fragment_order, and the result is cast
    // to this type.
    return (FragmentFragmentOrderBinding)bind(component, view, R.layout.fragment_fragment_order);
  }
}
