/*
 * Binds the activity_company_select_manager layout, exposing only its RecyclerView as list and its
 * Toolbar. Inflate overloads pass R.layout.activity_company_select_manager to inflateInternal and
 * bind overloads pass it to ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent() when
 * no component is given. A subclass supplies both views once through the protected constructor.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.dalvonia.merchantmodule.R;

public abstract class ActivityCompanySelectManagerBinding extends ViewDataBinding {
  /**
   * Only the view is exposed; adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * list comes before toolbar, and a subclass must pass them in that order.
   */
  protected ActivityCompanySelectManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCompanySelectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false returns a detached tree; true with a non-null root adds
    // it to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanySelectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The returned binding is whatever the library maps to this layout id; a mapping to another
    // type fails the cast.
    return (ActivityCompanySelectManagerBinding)ViewDataBinding.<ActivityCompanySelectManagerBinding>inflateInternal(inflater, R.layout.activity_company_select_manager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCompanySelectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanySelectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Always detached: null parent and no attach.
    return (ActivityCompanySelectManagerBinding)ViewDataBinding.<ActivityCompanySelectManagerBinding>inflateInternal(inflater, R.layout.activity_company_select_manager, null, false, bindingComponent);
  }

  public static ActivityCompanySelectManagerBinding bind(@NonNull View view) {
    // For a tree already inflated from activity_company_select_manager, such as a content view set
    // earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCompanySelectManagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCompanySelectManagerBinding)bind(bindingComponent, view, R.layout.activity_company_select_manager);
  }
}
