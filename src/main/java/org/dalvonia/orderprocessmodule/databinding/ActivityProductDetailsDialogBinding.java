/*
 * Declares the typed handle for the product details dialog layout. It exposes sixteen public final
 * view references covering the image, the price and count text, the spec container and the action
 * controls. A subclass supplies these views once through the protected constructor, in its fixed
 * parameter order. The inflate and bind overloads resolve R.layout.activity_product_details_dialog
 * through ViewDataBinding and cast the result to this type. The non-deprecated overloads add
 * DataBindingUtil's default component.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.viewlibrary.RoundImageView;

public abstract class ActivityProductDetailsDialogBinding extends ViewDataBinding {
  /**
   * Field names keep the layout id's capitalization, so R.id.Lin becomes Lin and R.id.Lin_ok
   * becomes LinOk, unlike the lower-camel fields below.
   */
  @NonNull
  public final LinearLayout Lin;
  @NonNull
  public final LinearLayout LinOk;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final TextView btnL;
  @NonNull
  public final TextView btnOk;
  @NonNull
  public final TextView btnR;
  @NonNull
  public final Button etNum;
  @NonNull
  public final RoundImageView image;
  /**
   * Typed TextView, while linCount below is a LinearLayout. The declared types, not the name
   * prefixes, decide which methods apply without a cast.
   */
  @NonNull
  public final TextView linBuy;
  @NonNull
  public final LinearLayout linCount;
  @NonNull
  public final TextView linGoshop;
  @NonNull
  public final LinearLayout llSpecNum;
  @NonNull
  public final LinearLayout specContainer;
  @NonNull
  public final TextView tvNum;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvSelectSpec;
  /**
   * The sixteen views arrive in the fields' sorted order, with capitals first, so Lin and LinOk
   * come before btnClose. A subclass must match this order. Swapping two views of the same type
   * still compiles but assigns the wrong view to each field.
   */
  protected ActivityProductDetailsDialogBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout Lin, LinearLayout LinOk, ImageView btnClose,
      TextView btnL, TextView btnOk, TextView btnR, Button etNum, RoundImageView image,
      TextView linBuy, LinearLayout linCount, TextView linGoshop, LinearLayout llSpecNum,
      LinearLayout specContainer, TextView tvNum, TextView tvPrice, TextView tvSelectSpec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Lin = Lin;
    this.LinOk = LinOk;
    this.btnClose = btnClose;
    this.btnL = btnL;
    this.btnOk = btnOk;
    this.btnR = btnR;
    this.etNum = etNum;
    this.image = image;
    this.linBuy = linBuy;
    this.linCount = linCount;
    this.linGoshop = linGoshop;
    this.llSpecNum = llSpecNum;
    this.specContainer = specContainer;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSelectSpec = tvSelectSpec;
  }
  @NonNull
  public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument overload is deprecated, so callers go through this one and the default
    // component is chosen here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityProductDetailsDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_details_dialog, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with a null parent and false. Its layout_* attributes
    // therefore get no parent to apply to, and the caller places getRoot() where it is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityProductDetailsDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_details_dialog, null, false, bindingComponent);
  }
  public static ActivityProductDetailsDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityProductDetailsDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the binding created for this layout id is a subclass of this class.
    return (ActivityProductDetailsDialogBinding)bind(bindingComponent, view, R.layout.activity_product_details_dialog);
  }
}
