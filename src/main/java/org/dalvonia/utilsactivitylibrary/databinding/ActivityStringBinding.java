/*
 * Typed binding for the activity_string layout, exposing its Toolbar and the TextView tvName. The
 * static inflate and bind overloads all resolve to ViewDataBinding's inflateInternal or bind with
 * this layout id, filling in DataBindingUtil.getDefaultComponent() when no component is passed.
 * ActivityStringBindingImpl provides the found views through the protected constructor.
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
import android.widget.TextView;

import org.dalvonia.utilsactivitylibrary.R;

public abstract class ActivityStringBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes views already found in the tree; both fields are set once.
   */
  protected ActivityStringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  /**
   * When attachToRoot is true the layout is added to root once inflated.
   */
  @NonNull
  public static ActivityStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityStringBinding)inflateInternal(inflater, R.layout.activity_string, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityStringBinding)inflateInternal(inflater, R.layout.activity_string, null, false, bindingComponent);
  }

  /**
   * The view must be the root of activity_string for the cast to hold.
   */
  public static ActivityStringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStringBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityStringBinding)bind(bindingComponent, view, R.layout.activity_string);
  }
}
