/*
 * Typed binding for the activity_web layout, exposing its progress bar, share ImageView, Toolbar,
 * title TextView and X5WebView. Each inflate and bind overload passes this layout id to
 * ViewDataBinding's inflateInternal or bind, using DataBindingUtil.getDefaultComponent() when no
 * binding component is supplied, and casts the result to this type. A subclass locates the five
 * views and passes them to the protected constructor.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.dalvonia.utilsactivitylibrary.R;
import org.dalvonia.utilsactivitylibrary.utils.X5WebView;

public abstract class ActivityWebBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar Prs;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final X5WebView webView;

  /**
   * All five views come from the already-inflated tree and are assigned once, so the fields never
   * change afterward.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar Prs, ImageView imgShare, Toolbar toolbar, TextView tvTitle, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Prs = Prs;
    this.imgShare = imgShare;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * When attachToRoot is true the new layout joins root; a null root leaves it detached.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityWebBinding)inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and attachToRoot false, by way of the overload below.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityWebBinding)inflateInternal(inflater, R.layout.activity_web, null, false, bindingComponent);
  }

  /**
   * The view passed in must be the root of an inflated activity_web layout for the cast to
   * succeed.
   */
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityWebBinding)bind(bindingComponent, view, R.layout.activity_web);
  }
}
