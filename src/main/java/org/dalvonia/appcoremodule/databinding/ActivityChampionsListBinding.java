/*
 * Typed handle for the champions-list screen layout. It pairs each view the screen works with (the
 * banner, share and to-top icons, refresh container, list, nested scroll view and toolbar) with a
 * final field. The static inflate methods create the tree from R.layout.activity_champions_list,
 * and bind wraps a tree that already exists. Every overload without a component takes
 * DataBindingUtil's default and forwards to a deprecated overload, which performs the inflation or
 * binding and the cast to this type.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.Banner;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityChampionsListBinding extends ViewDataBinding {
  /**
   * Banner comes from the com.youth.banner library, so configuring it follows that library's API.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a subclass can construct this. It receives the seven views already found in the layout
   * and stores each one once.
   */
  protected ActivityChampionsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, ImageView ivShare, ImageView ivToTop,
      RefreshLayout refresh, RecyclerView rvList, NestedScrollView scroll, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivShare = ivShare;
    this.ivToTop = ivToTop;
    this.refresh = refresh;
    this.rvList = rvList;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityChampionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root immediately. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChampionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityChampionsListBinding)ViewDataBinding.<ActivityChampionsListBinding>inflateInternal(inflater, R.layout.activity_champions_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChampionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller gets a detached tree and must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChampionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityChampionsListBinding)ViewDataBinding.<ActivityChampionsListBinding>inflateInternal(inflater, R.layout.activity_champions_list, null, false, component);
  }

  public static ActivityChampionsListBinding bind(@NonNull View view) {
    // Wraps an existing champions-list view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChampionsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_champions_list.
    return (ActivityChampionsListBinding)bind(component, view, R.layout.activity_champions_list);
  }
}
