/*
 * Declares the typed handle for the shopping car layout, with one public final FrameLayout field,
 * lin, set through the protected constructor. The static inflate and bind overloads resolve
 * R.layout.activity_shopping_car through ViewDataBinding and cast the result to this type. The
 * non-deprecated overloads pass DataBindingUtil's default component.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.dalvonia.orderprocessmodule.R;

public abstract class ActivityShoppingCarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lin;
  protected ActivityShoppingCarBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FrameLayout lin) {
    // _localFieldCount tells the parent how many observable fields a subclass tracks, and lin is
    // stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.lin = lin;
  }
  @NonNull
  public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root. With false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityShoppingCarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shopping_car, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityShoppingCarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shopping_car, null, false, bindingComponent);
  }
  public static ActivityShoppingCarBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_shopping_car instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityShoppingCarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the binding built for this layout id extends this class.
    return (ActivityShoppingCarBinding)bind(bindingComponent, view, R.layout.activity_shopping_car);
  }
}
