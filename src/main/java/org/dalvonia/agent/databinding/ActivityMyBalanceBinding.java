package org.dalvonia.agent.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.dalvonia.agent.R;

/**
 * Binding for activity_my_balance. Its four public views are set once in the constructor and never
 * change.
 */
public abstract class ActivityMyBalanceBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMoney;

  /**
   * _localFieldCount counts observed local fields. A generated implementation with no observables
   * passes 0.
   */
  protected ActivityMyBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView tvCharge, TextView tvDetail, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvCharge = tvCharge;
    this.tvDetail = tvDetail;
    this.tvMoney = tvMoney;
  }

  /**
   * Inflates with the default binding component, with no parent and no attach.
   */
  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent to avoid causing too many compilation errors if
   *  compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_balance, parent, attachToParent, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is not added and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityMyBalanceBinding>inflateInternal(inflater, R.layout.activity_my_balance, null, false, component);
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, root must be non-null to receive the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent to avoid causing too many compilation errors if
   *  compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_balance, root, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyBalanceBinding>inflateInternal(inflater, R.layout.activity_my_balance, root, attachToRoot, component);
  }

  /**
   * The view must come from activity_my_balance, since bind finds the binding by that layout id.
   */
  public static ActivityMyBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent to avoid causing too many compilation errors if
   *  compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityMyBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for activity_my_balance is of this type.
    return (ActivityMyBalanceBinding)bind(component, view, R.layout.activity_my_balance);
  }
}
