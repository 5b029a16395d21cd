/*
 * Exposes the four views of the activity_my_material layout: a toolbar, a RefreshLayout holding a
 * RecyclerView list, and a no-data TextView. It provides the same inflate and bind factories as
 * the other bindings. Each factory routes to ViewDataBinding with R.layout.activity_my_material,
 * and the component-free overloads supply DataBindingUtil.getDefaultComponent().
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityMyMaterialBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Its type is RefreshLayout from the shared view library.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  /**
   * Parameters are positional and stored unchecked. The subclass must pass list, refreshLayout,
   * toolbar and tvNoData in exactly this order.
   */
  protected ActivityMyMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, RefreshLayout refreshLayout, Toolbar toolbar, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityMyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, optionally attaching it to root, and casts to this binding type.
    return (ActivityMyMaterialBinding)ViewDataBinding.<ActivityMyMaterialBinding>inflateInternal(inflater, R.layout.activity_my_material, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view detached and without parent layout params.
    return (ActivityMyMaterialBinding)ViewDataBinding.<ActivityMyMaterialBinding>inflateInternal(inflater, R.layout.activity_my_material, null, false, component);
  }

  public static ActivityMyMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_my_material for the cast to hold.
    return (ActivityMyMaterialBinding)bind(component, view, R.layout.activity_my_material);
  }
}
