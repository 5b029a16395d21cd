/*
 * Typed handle for the recommended-list screen layout, exposing the toolbar, title, share icon,
 * refresh container, list and return-to-top icon as final fields. Callers either inflate
 * R.layout.activity_ceo_recommended through the static inflate methods or wrap an existing view
 * with bind. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which do the work and cast the result.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityCeoRecommendedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icHReturnToTheTop;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a subclass calls this. The six views arrive already located in the layout, and because
   * the fields are final they keep pointing at the same views for the life of the binding.
   */
  protected ActivityCeoRecommendedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icHReturnToTheTop, ImageView ivShare, RefreshLayout refresh,
      RecyclerView rvList, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icHReturnToTheTop = icHReturnToTheTop;
    this.ivShare = ivShare;
    this.refresh = refresh;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCeoRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the returned tree gets root's layout params
    // but the caller must still add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCeoRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCeoRecommendedBinding)ViewDataBinding.<ActivityCeoRecommendedBinding>inflateInternal(inflater, R.layout.activity_ceo_recommended, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCeoRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCeoRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCeoRecommendedBinding)ViewDataBinding.<ActivityCeoRecommendedBinding>inflateInternal(inflater, R.layout.activity_ceo_recommended, null, false, component);
  }

  public static ActivityCeoRecommendedBinding bind(@NonNull View view) {
    // Reuses the views of an existing tree and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCeoRecommendedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_ceo_recommended.
    return (ActivityCeoRecommendedBinding)bind(component, view, R.layout.activity_ceo_recommended);
  }
}
