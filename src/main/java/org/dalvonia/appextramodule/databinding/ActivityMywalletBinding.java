/*
 * Keeps public final references to the six views of one layout (an image, a clickable layout, a
 * toolbar and three text views) so callers skip id lookups. The constructor forwards the
 * component, root and field count to ViewDataBinding before assigning the fields, and a concrete
 * subclass supplies the views.
 */
package org.dalvonia.appextramodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ActivityMywalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBalanceTips;

  @NonNull
  public final RelativeLayout relCharge;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivityGiveMoney;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMoney;

  /**
   * tvActivityGiveMoney, tvDetail and tvMoney share one type and are distinguished only by
   * position, so the argument order a subclass uses decides which view each field gets.
   */
  protected ActivityMywalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBalanceTips, RelativeLayout relCharge, Toolbar toolbar,
      TextView tvActivityGiveMoney, TextView tvDetail, TextView tvMoney) {
    // The superclass is set up first, and each final field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBalanceTips = imageBalanceTips;
    this.relCharge = relCharge;
    this.toolbar = toolbar;
    this.tvActivityGiveMoney = tvActivityGiveMoney;
    this.tvDetail = tvDetail;
    this.tvMoney = tvMoney;
  }
}
