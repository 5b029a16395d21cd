/*
 * Declares public final references to the purchasing-zone screen's views, set once by a generated
 * subclass through the protected constructor.
 */
package org.dalvonia.agent.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding for activity_purchasing_zone.
 */
public abstract class ActivityPurchasingZoneBinding extends ViewDataBinding {
  /**
   * The only container among these fields; the rest are a Toolbar and TextViews.
   */
  @NonNull
  public final FrameLayout frMoney;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMyPurchasing;

  @NonNull
  public final TextView tvPurchaseZone;

  /**
   * Three TextView parameters sit in a row, so a subclass that swaps their arguments still
   * compiles yet puts the wrong view in a field.
   */
  protected ActivityPurchasingZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frMoney, Toolbar toolbar, TextView tvMoney, TextView tvMyPurchasing,
      TextView tvPurchaseZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frMoney = frMoney;
    this.toolbar = toolbar;
    this.tvMoney = tvMoney;
    this.tvMyPurchasing = tvMyPurchasing;
    this.tvPurchaseZone = tvPurchaseZone;
  }
}
