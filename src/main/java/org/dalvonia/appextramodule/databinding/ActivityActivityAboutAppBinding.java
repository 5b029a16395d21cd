/*
 * Holds typed references to the views of the activity_activity_about_app layout and offers static
 * inflate and bind entry points for it. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and bind ends in ViewDataBinding.bind. The
 * overloads that take no component pass in DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the views through the protected constructor, and after that the final fields
 * never change.
 */
package org.dalvonia.appextramodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.appextramodule.R;

public abstract class ActivityActivityAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutUs;

  @NonNull
  public final RelativeLayout customerTel;

  @NonNull
  public final TextView customerTelephone;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes each view already located in the layout by the subclass. _localFieldCount tells the base
   * class how many observable fields the binding watches.
   */
  protected ActivityActivityAboutAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout aboutUs, RelativeLayout customerTel,
      TextView customerTelephone, RelativeLayout feedback, ImageView ivLogo, Toolbar toolbar,
      TextView tvCopyright, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.customerTel = customerTel;
    this.customerTelephone = customerTelephone;
    this.feedback = feedback;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.tvCopyright = tvCopyright;
    this.tvVersion = tvVersion;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_activity_about_app, root, attachToRoot, component);
  }

  /**
   * With a null root and attachToRoot false, the layout is inflated detached, so the root view's
   * layout parameters are not resolved against any parent.
   */
  @NonNull
  public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_activity_about_app, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout instead of inflating a new one, with the
   * default component.
   */
  public static ActivityActivityAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivityAboutAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityActivityAboutAppBinding)bind(component, view, R.layout.activity_activity_about_app);
  }
}
