/*
 * Declares the public, final view fields of a binding: four ImageViews, a RecyclerView, a
 * SwipeRefreshLayout, a Toolbar and a TextView. A subclass finds these views and hands them to the
 * constructor in the parameter order shown, so callers reach them directly instead of looking them
 * up.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityShopManagementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivIamge;

  @NonNull
  public final ImageView message;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUsername;

  /**
   * _localFieldCount passes straight to ViewDataBinding; each view is stored once and, being
   * final, stays the same for the life of the binding.
   */
  protected ActivityShopManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      ImageView ivHead,
      ImageView ivIamge,
      ImageView message,
      RecyclerView rvView,
      SwipeRefreshLayout swipe,
      Toolbar toolbar,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivIamge = ivIamge;
    this.message = message;
    this.rvView = rvView;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.tvUsername = tvUsername;
  }
}
