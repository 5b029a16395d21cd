/*
 * Declares the typed handle for the service selection layout. It exposes the toolbar and three
 * LinearLayout views as public final fields, each set once through the protected constructor. The
 * inflate and bind overloads resolve R.layout.activity_service_selection through ViewDataBinding
 * and cast the result to this type. The non-deprecated overloads add DataBindingUtil's default
 * component.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.dalvonia.orderprocessmodule.R;

public abstract class ActivityServiceSelectionBinding extends ViewDataBinding {
  /**
   * llOnlyARefund and llOnlyARefund1 come from two ids that differ only in case, ll_only_a_refund
   * and ll_Only_a_refund, as the subclass's id table shows. Renaming either id in the layout
   * changes which field gets which view.
   */
  @NonNull
  public final LinearLayout llOnlyARefund;
  @NonNull
  public final LinearLayout llOnlyARefund1;
  @NonNull
  public final LinearLayout llRefunds;
  @NonNull
  public final Toolbar toolbar;
  /**
   * The four views are stored unchanged. A subclass that observes no fields passes 0 for
   * _localFieldCount.
   */
  protected ActivityServiceSelectionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout llOnlyARefund, LinearLayout llOnlyARefund1,
      LinearLayout llRefunds, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOnlyARefund = llOnlyARefund;
    this.llOnlyARefund1 = llOnlyARefund1;
    this.llRefunds = llRefunds;
    this.toolbar = toolbar;
  }
  @NonNull
  public static ActivityServiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityServiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityServiceSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_service_selection, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityServiceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree, so the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityServiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityServiceSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_service_selection, null, false, bindingComponent);
  }
  public static ActivityServiceSelectionBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, so no second inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityServiceSelectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Valid only when the binding built for this layout id extends this class.
    return (ActivityServiceSelectionBinding)bind(bindingComponent, view, R.layout.activity_service_selection);
  }
}
