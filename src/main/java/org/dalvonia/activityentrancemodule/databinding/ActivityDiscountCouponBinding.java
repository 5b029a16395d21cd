/*
 * Abstract binding exposing the coupon list, its swipe-refresh container and the toolbar as final
 * fields set by the implementation.
 */
package org.dalvonia.activityentrancemodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Binding for activity_discount_coupon.
 */
public abstract class ActivityDiscountCouponBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView atyRvDiscount;

  @NonNull
  public final SwipeRefreshLayout couponSwipe;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come in field-name order, so the implementation passes slots 3, 2 and 1 into them.
   */
  protected ActivityDiscountCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView atyRvDiscount, SwipeRefreshLayout couponSwipe, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atyRvDiscount = atyRvDiscount;
    this.couponSwipe = couponSwipe;
    this.toolbar = toolbar;
  }
}
