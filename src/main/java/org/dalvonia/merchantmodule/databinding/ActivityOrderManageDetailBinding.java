/*
 * Declares the 19 views of a layout as public final fields: eight TextViews, three ImageViews, two
 * LinearLayouts, four RecyclerViews, a NestedScrollView and a Toolbar. A subclass finds the views
 * and passes them to the protected constructor. The constructor first hands the binding component,
 * root and observed-field count to ViewDataBinding, then stores each view. Callers can then reach
 * the views through these fields without looking them up by id.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityOrderManageDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressTitle;

  /**
   * btnRelation is a TextView, not a Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnRelation;

  @NonNull
  public final ImageView groupImg;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView ivImge;

  @NonNull
  public final ImageView iviamge;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final TextView logisticsMessage;

  @NonNull
  public final TextView logisticsTime;

  @NonNull
  public final RecyclerView rvView1;

  @NonNull
  public final RecyclerView rvView2;

  @NonNull
  public final RecyclerView rvView3;

  @NonNull
  public final RecyclerView rvView4;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Parameters run in field-name order. Eight share the TextView type and four share the
   * RecyclerView type, so a subclass that swaps two of the same type still compiles but stores the
   * wrong views.
   */
  protected ActivityOrderManageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressDetail,
      TextView addressTitle,
      TextView btnRelation,
      ImageView groupImg,
      TextView groupName,
      ImageView ivImge,
      ImageView iviamge,
      LinearLayout llAddress,
      LinearLayout llCompany,
      TextView logisticsMessage,
      TextView logisticsTime,
      RecyclerView rvView1,
      RecyclerView rvView2,
      RecyclerView rvView3,
      RecyclerView rvView4,
      NestedScrollView scrollView,
      Toolbar toolbar,
      TextView tvFirst,
      TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.btnRelation = btnRelation;
    this.groupImg = groupImg;
    this.groupName = groupName;
    this.ivImge = ivImge;
    this.iviamge = iviamge;
    this.llAddress = llAddress;
    this.llCompany = llCompany;
    this.logisticsMessage = logisticsMessage;
    this.logisticsTime = logisticsTime;
    this.rvView1 = rvView1;
    this.rvView2 = rvView2;
    this.rvView3 = rvView3;
    this.rvView4 = rvView4;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }
}
