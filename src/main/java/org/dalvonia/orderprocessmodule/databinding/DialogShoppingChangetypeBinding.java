/*
 * Exposes each view of the dialog_shopping_changetype layout that has an id as a final field, so
 * callers can reach its buttons, text views, tag groups and containers without findViewById. The
 * static inflate overloads build the view tree from R.layout.dialog_shopping_changetype, and the
 * bind overloads wrap a tree that already exists. Both hand off to ViewDataBinding, which returns
 * the concrete subclass whose constructor fills these fields. The fields are final and set once in
 * the constructor, so a caller can keep a reference to any of them for the life of the binding.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.utils.shopCar.TagGroupSpec_1_Shoppingcar;
import org.dalvonia.orderprocessmodule.utils.shopCar.TagGroupSpec_2_ShoppingCar;
import org.dalvonia.orderprocessmodule.utils.shopCar.TagGroupSpec_3_ShoppingCar;

public abstract class DialogShoppingChangetypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LinOk;

  @NonNull
  public final RelativeLayout alp;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final Button btnL;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnR;

  /**
   * Typed as a Button, so the view with id et_num in the layout must be a Button or a subclass of
   * it; its text is read and written through the TextView methods that Button inherits.
   */
  @NonNull
  public final Button etNum;

  @NonNull
  public final LinearLayout guigeline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linCount;

  @NonNull
  public final LinearLayout linSpec3;

  @NonNull
  public final LinearLayout relTag;

  @NonNull
  public final TextView sducr;

  @NonNull
  public final ScrollView tagScroll;

  /**
   * The three tag group fields use the module's own view classes, so the layout must declare
   * exactly those classes or subclasses of them, or the cast in the subclass constructor fails.
   */
  @NonNull
  public final TagGroupSpec_1_Shoppingcar tagSpec1;

  @NonNull
  public final TagGroupSpec_2_ShoppingCar tagSpec2;

  @NonNull
  public final TagGroupSpec_3_ShoppingCar tagSpec3;

  @NonNull
  public final TextView tvBuymin;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpec3;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView yanse;

  /**
   * Parameters come in alphabetical field order, not layout order, and each is stored unchanged;
   * the subclass casts each one from its slot in the mapped view array. _localFieldCount is the
   * number of observable fields the binding tracks and goes straight to ViewDataBinding.
   */
  protected DialogShoppingChangetypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LinOk, RelativeLayout alp, RelativeLayout btnClose, Button btnL, Button btnOk,
      Button btnR, Button etNum, LinearLayout guigeline, ImageView image, LinearLayout linCount,
      LinearLayout linSpec3, LinearLayout relTag, TextView sducr, ScrollView tagScroll,
      TagGroupSpec_1_Shoppingcar tagSpec1, TagGroupSpec_2_ShoppingCar tagSpec2,
      TagGroupSpec_3_ShoppingCar tagSpec3, TextView tvBuymin, TextView tvNum, TextView tvSize,
      TextView tvSpec3, TextView tvTitleName, TextView tvType, TextView yanse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LinOk = LinOk;
    this.alp = alp;
    this.btnClose = btnClose;
    this.btnL = btnL;
    this.btnOk = btnOk;
    this.btnR = btnR;
    this.etNum = etNum;
    this.guigeline = guigeline;
    this.image = image;
    this.linCount = linCount;
    this.linSpec3 = linSpec3;
    this.relTag = relTag;
    this.sducr = sducr;
    this.tagScroll = tagScroll;
    this.tagSpec1 = tagSpec1;
    this.tagSpec2 = tagSpec2;
    this.tagSpec3 = tagSpec3;
    this.tvBuymin = tvBuymin;
    this.tvNum = tvNum;
    this.tvSize = tvSize;
    this.tvSpec3 = tvSpec3;
    this.tvTitleName = tvTitleName;
    this.tvType = tvType;
    this.yanse = yanse;
  }

  @NonNull
  public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with it false, a non-null root only
    // supplies layout params for the top view.
    return ViewDataBinding.<DialogShoppingChangetypeBinding>inflateInternal(inflater, R.layout.dialog_shopping_changetype, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view gets no layout params until the caller adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are what make this overload parentless.
    return ViewDataBinding.<DialogShoppingChangetypeBinding>inflateInternal(inflater, R.layout.dialog_shopping_changetype, null, false, component);
  }

  public static DialogShoppingChangetypeBinding bind(@NonNull View view) {
    // Same default-component rule as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShoppingChangetypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflation of dialog_shopping_changetype, and the result is
    // cast to this abstract type.
    return (DialogShoppingChangetypeBinding)bind(component, view, R.layout.dialog_shopping_changetype);
  }
}
