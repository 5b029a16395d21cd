/*
 * Typed binding for the activity_customer_service_web layout, holding its progress bar, toolbar
 * and X5WebView as final fields. Each static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is given. The cast result is a subclass such as ActivityCustomerServiceWebBindingImpl,
 * which maps the views and passes them to the protected constructor.
 */
package org.dalvonia.utilsactivitylibrary.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.dalvonia.utilsactivitylibrary.R;
import org.dalvonia.utilsactivitylibrary.utils.X5WebView;

public abstract class ActivityCustomerServiceWebBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar Prs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final X5WebView webView;

  /**
   * Called by the subclass with views already found in the inflated tree; each field is assigned
   * once and never changes.
   */
  protected ActivityCustomerServiceWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar Prs, Toolbar toolbar, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Prs = Prs;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * With attachToRoot true the new layout is added to root; root may be null, in which case
   * nothing is attached.
   */
  @NonNull
  public static ActivityCustomerServiceWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerServiceWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityCustomerServiceWebBinding)inflateInternal(inflater, R.layout.activity_customer_service_web, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, as the two-argument overload below does.
   */
  @NonNull
  public static ActivityCustomerServiceWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerServiceWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityCustomerServiceWebBinding)inflateInternal(inflater, R.layout.activity_customer_service_web, null, false, bindingComponent);
  }

  /**
   * Binds an already-inflated view, which must be the root of activity_customer_service_web for
   * the cast to succeed.
   */
  public static ActivityCustomerServiceWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerServiceWebBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCustomerServiceWebBinding)bind(bindingComponent, view, R.layout.activity_customer_service_web);
  }
}
