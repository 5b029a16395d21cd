/*
 * Exposes the views of the fragment_goods_detail layout that have ids as final fields: a
 * BannerView, a RefreshLayout, the share ImageView, three LinearLayout containers and six
 * TextViews. The inflate overloads build the tree from R.layout.fragment_goods_detail, and the
 * bind overloads wrap a tree that already exists. ViewDataBinding creates the concrete subclass in
 * both cases, and its constructor fills every field once.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.viewlibrary.banner.BannerView;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class FragmentGoodsDetailBinding extends ViewDataBinding {
  /**
   * BannerView and RefreshLayout come from the view library, so the layout must declare those
   * classes or subclasses of them for the subclass casts to succeed.
   */
  @NonNull
  public final BannerView banner;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottomBtnContainer;

  @NonNull
  public final LinearLayout llDynamicContainer;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvActivityRules;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvmPrice;

  @NonNull
  public final TextView tvoldmoney;

  /**
   * Parameters come in alphabetical field order, which differs from their order in the layout, and
   * are stored unchanged; _localFieldCount is passed straight to ViewDataBinding.
   */
  protected FragmentGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView banner, ImageView ivShare, LinearLayout llBottomBtnContainer,
      LinearLayout llDynamicContainer, LinearLayout llPlaceholder, RefreshLayout refresh,
      TextView title, TextView tvActivityRules, TextView tvCommission, TextView tvInventory,
      TextView tvmPrice, TextView tvoldmoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivShare = ivShare;
    this.llBottomBtnContainer = llBottomBtnContainer;
    this.llDynamicContainer = llDynamicContainer;
    this.llPlaceholder = llPlaceholder;
    this.refresh = refresh;
    this.title = title;
    this.tvActivityRules = tvActivityRules;
    this.tvCommission = tvCommission;
    this.tvInventory = tvInventory;
    this.tvmPrice = tvmPrice;
    this.tvoldmoney = tvoldmoney;
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with it false, a non-null root only
    // supplies layout params for the top view.
    return ViewDataBinding.<FragmentGoodsDetailBinding>inflateInternal(inflater, R.layout.fragment_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view gets no layout params until the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentGoodsDetailBinding>inflateInternal(inflater, R.layout.fragment_goods_detail, null, false, component);
  }

  public static FragmentGoodsDetailBinding bind(@NonNull View view) {
    // Same default-component rule as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflation of fragment_goods_detail, and the result is cast
    // to this type.
    return (FragmentGoodsDetailBinding)bind(component, view, R.layout.fragment_goods_detail);
  }
}
