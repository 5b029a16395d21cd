/*
 * Binding type for the company_home_head layout. It holds final references to the layout's image,
 * text and linear-layout views, and its static factories either inflate that layout or attach to a
 * view already inflated from it. The constructor is protected, so instances come from
 * inflateInternal or bind, which produce CompanyHomeHeadBindingImpl with the located views. Each
 * factory without a component argument delegates to a deprecated overload and passes
 * DataBindingUtil.getDefaultComponent().
 */
package org.dalvonia.merchantmodule.databinding;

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

import org.dalvonia.merchantmodule.R;

/**
 * Each field is final and set once in the constructor, so callers read views straight from these
 * fields instead of calling findViewById.
 */
public abstract class CompanyHomeHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIsPresell1;

  @NonNull
  public final ImageView ivIsPresell2;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final ImageView lin1Img;

  @NonNull
  public final TextView lin1Tv1;

  @NonNull
  public final TextView lin1Tv2;

  @NonNull
  public final TextView lin1Tv2Commission;

  @NonNull
  public final LinearLayout linProductTwo;

  @NonNull
  public final ImageView linProductTwoImg;

  @NonNull
  public final TextView linProductTwoTv1;

  @NonNull
  public final TextView linProductTwoTv2;

  @NonNull
  public final TextView linProductTwoTv2Commission;

  @NonNull
  public final LinearLayout linRank;

  @NonNull
  public final LinearLayout relTuijian;

  @NonNull
  public final TextView tvRankCollect;

  @NonNull
  public final TextView tvRankGrowth;

  @NonNull
  public final TextView tvRankSale;

  @NonNull
  public final LinearLayout viewHead;

  /**
   * The view arguments come in alphabetical field order, and the subclass must pass them position
   * by position. _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected CompanyHomeHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIsPresell1, ImageView ivIsPresell2, LinearLayout lin, LinearLayout lin1,
      ImageView lin1Img, TextView lin1Tv1, TextView lin1Tv2, TextView lin1Tv2Commission,
      LinearLayout linProductTwo, ImageView linProductTwoImg, TextView linProductTwoTv1,
      TextView linProductTwoTv2, TextView linProductTwoTv2Commission, LinearLayout linRank,
      LinearLayout relTuijian, TextView tvRankCollect, TextView tvRankGrowth, TextView tvRankSale,
      LinearLayout viewHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIsPresell1 = ivIsPresell1;
    this.ivIsPresell2 = ivIsPresell2;
    this.lin = lin;
    this.lin1 = lin1;
    this.lin1Img = lin1Img;
    this.lin1Tv1 = lin1Tv1;
    this.lin1Tv2 = lin1Tv2;
    this.lin1Tv2Commission = lin1Tv2Commission;
    this.linProductTwo = linProductTwo;
    this.linProductTwoImg = linProductTwoImg;
    this.linProductTwoTv1 = linProductTwoTv1;
    this.linProductTwoTv2 = linProductTwoTv2;
    this.linProductTwoTv2Commission = linProductTwoTv2Commission;
    this.linRank = linRank;
    this.relTuijian = relTuijian;
    this.tvRankCollect = tvRankCollect;
    this.tvRankGrowth = tvRankGrowth;
    this.tvRankSale = tvRankSale;
    this.viewHead = viewHead;
  }

  /**
   * root and attachToRoot follow LayoutInflater rules: root supplies layout params, and when
   * attachToRoot is true the inflated view is also added to it.
   */
  @NonNull
  public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.company_home_head through the data binding library, which creates the
   * matching binding for that layout id and returns it typed as this class.
   */
  @Deprecated
  @NonNull
  public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompanyHomeHeadBinding>inflateInternal(inflater, R.layout.company_home_head, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompanyHomeHeadBinding>inflateInternal(inflater, R.layout.company_home_head, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from company_home_head, such as one found inside
   * a larger hierarchy.
   */
  public static CompanyHomeHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind creates the binding for view from the layout id, and the result is cast to this
   * type.
   */
  @Deprecated
  public static CompanyHomeHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (CompanyHomeHeadBinding)bind(component, view, R.layout.company_home_head);
  }
}
