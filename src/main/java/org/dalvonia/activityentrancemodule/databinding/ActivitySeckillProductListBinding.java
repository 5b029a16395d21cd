/*
 * Holds typed references to the eight views of the activity_seckill_product_list layout that carry
 * ids. Subclasses fill these fields once through the constructor, and they never change
 * afterwards. Callers then read the public final fields instead of looking the views up by id. No
 * data variables are declared here, so the views are driven entirely by the code that holds the
 * binding.
 */
package org.dalvonia.activityentrancemodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_seckill_product_list.
 */
public abstract class ActivitySeckillProductListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView includeDataNull;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final ViewPager vp;

  /**
   * Passes the binding component, root and observable-field count to ViewDataBinding, then stores
   * each view. Callers must keep this parameter order exactly. Two ImageViews and two TextViews
   * sit side by side, so swapped arguments would compile and silently mix up btnShare/ivImg or
   * includeDataNull/tvRules.
   */
  protected ActivitySeckillProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView btnShare, TextView includeDataNull, MagicIndicator indicator,
      ImageView ivImg, Toolbar toolbar, TextView tvRules, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnShare = btnShare;
    this.includeDataNull = includeDataNull;
    this.indicator = indicator;
    this.ivImg = ivImg;
    this.toolbar = toolbar;
    this.tvRules = tvRules;
    this.vp = vp;
  }
}
