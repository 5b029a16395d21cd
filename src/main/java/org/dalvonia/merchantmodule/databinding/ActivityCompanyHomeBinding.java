/*
 * Gives typed access to the views of the activity_company_home layout: back, share and header
 * images, title, tips, focus, collect and search texts, a MagicIndicator, a coupon RecyclerView, a
 * ViewPager and two LinearLayout sections. The static inflate and bind methods resolve
 * R.layout.activity_company_home through ViewDataBinding, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is passed. A subclass fills the thirteen
 * fields once through the protected constructor, and they stay fixed for the life of the binding.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.dalvonia.merchantmodule.R;

public abstract class ActivityCompanyHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgTopShare;

  /**
   * MagicIndicator is a third-party view, so the layout must declare that exact class for the
   * subclass cast into this field to succeed.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llService;

  /**
   * Only the RecyclerView view is held; adapter and layout manager are left to the caller to
   * install.
   */
  @NonNull
  public final RecyclerView rvDiscountCoupon;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the pager view only; pairing it with indicator is up to the caller, nothing here links
   * the two.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Thirteen views follow the count argument in a fixed order that the subclass call mirrors
   * argument by argument, so both sides must change together.
   */
  protected ActivityCompanyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgHead, ImageView imgTopShare, MagicIndicator indicator,
      LinearLayout llAboutUs, LinearLayout llService, RecyclerView rvDiscountCoupon,
      TextView tvCollect, TextView tvFocus, TextView tvSearch, TextView tvTips, TextView tvTitle,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgHead = imgHead;
    this.imgTopShare = imgTopShare;
    this.indicator = indicator;
    this.llAboutUs = llAboutUs;
    this.llService = llService;
    this.rvDiscountCoupon = rvDiscountCoupon;
    this.tvCollect = tvCollect;
    this.tvFocus = tvFocus;
    this.tvSearch = tvSearch;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityCompanyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a null root with attachToRoot false returns a detached tree; passing true with a
    // non-null root adds the tree to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflation and subclass selection both go through R.layout.activity_company_home; the cast
    // fails if that id maps to some other binding type.
    return (ActivityCompanyHomeBinding)ViewDataBinding.<ActivityCompanyHomeBinding>inflateInternal(inflater, R.layout.activity_company_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCompanyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Always uses a null parent and no attach, so the caller owns placing the returned root.
    return (ActivityCompanyHomeBinding)ViewDataBinding.<ActivityCompanyHomeBinding>inflateInternal(inflater, R.layout.activity_company_home, null, false, bindingComponent);
  }

  public static ActivityCompanyHomeBinding bind(@NonNull View view) {
    // For a tree already inflated from activity_company_home, such as an activity content view set
    // earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCompanyHomeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCompanyHomeBinding)bind(bindingComponent, view, R.layout.activity_company_home);
  }
}
