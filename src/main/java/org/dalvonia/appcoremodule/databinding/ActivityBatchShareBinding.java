/*
 * Typed handle for the batch-share screen layout, holding final references to its list, refresh
 * container, toolbar and two text views. The static inflate methods build the view tree from
 * R.layout.activity_batch_share, and the bind methods wrap a tree that already exists. Each form
 * without a component argument supplies DataBindingUtil's default component and forwards to the
 * deprecated form, which does the cast to this type.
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
import android.widget.TextView;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityBatchShareBinding extends ViewDataBinding {
  /**
   * Field names follow the view ids in the layout, so rvLsit mirrors the id rv_lsit.
   */
  @NonNull
  public final RecyclerView rvLsit;

  @NonNull
  public final RefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvShare;

  /**
   * Only the implementing subclass calls this. It passes views in the parameter order here, which
   * differs from their order in the mapped-view array.
   */
  protected ActivityBatchShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLsit, RefreshLayout swipe, Toolbar toolbar, TextView tvNum, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLsit = rvLsit;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.tvNum = tvNum;
    this.tvShare = tvShare;
  }

  @NonNull
  public static ActivityBatchShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBatchShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBatchShareBinding)ViewDataBinding.<ActivityBatchShareBinding>inflateInternal(inflater, R.layout.activity_batch_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatchShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places the returned tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBatchShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBatchShareBinding)ViewDataBinding.<ActivityBatchShareBinding>inflateInternal(inflater, R.layout.activity_batch_share, null, false, component);
  }

  public static ActivityBatchShareBinding bind(@NonNull View view) {
    // Expects a view inflated from the batch-share layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatchShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBatchShareBinding)bind(component, view, R.layout.activity_batch_share);
  }
}
