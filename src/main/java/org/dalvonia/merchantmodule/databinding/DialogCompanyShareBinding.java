/*
 * Binding type for the dialog_company_share layout. It holds final references to the views that
 * have ids there: plain and RoundImageView images, texts, and a LinearLayout. Instances come only
 * from the static inflate and bind factories, which resolve the layout through the data binding
 * library and build DialogCompanyShareBindingImpl.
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
import org.dalvonia.viewlibrary.RoundImageView;

public abstract class DialogCompanyShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundImageView goodsImage1;

  @NonNull
  public final RoundImageView goodsImage2;

  @NonNull
  public final ImageView icGoodsCardLogo;

  @NonNull
  public final ImageView imageQrCode;

  @NonNull
  public final RoundImageView imageShopLogo;

  /**
   * This field is the LinearLayout whose id is root, not the top view of the layout. The top view
   * is a CardView held privately by the subclass.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvShopBusiness;

  @NonNull
  public final TextView tvShopTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * _root is the inflated top view handed to the base class and is distinct from the root field.
   * The view arguments follow alphabetical order, and the subclass supplies each one from its
   * slot.
   */
  protected DialogCompanyShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, RoundImageView goodsImage1, RoundImageView goodsImage2,
      ImageView icGoodsCardLogo, ImageView imageQrCode, RoundImageView imageShopLogo,
      LinearLayout root, TextView tvPrice1, TextView tvPrice2, TextView tvShopBusiness,
      TextView tvShopTitle, TextView tvTitle1, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.goodsImage1 = goodsImage1;
    this.goodsImage2 = goodsImage2;
    this.icGoodsCardLogo = icGoodsCardLogo;
    this.imageQrCode = imageQrCode;
    this.imageShopLogo = imageShopLogo;
    this.root = root;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvShopBusiness = tvShopBusiness;
    this.tvShopTitle = tvShopTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Here root is the optional parent ViewGroup. When attachToRoot is true the inflated layout is
   * added to it.
   */
  @NonNull
  public static DialogCompanyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCompanyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library with R.layout.dialog_company_share, which selects this binding
    // class for that layout id.
    return ViewDataBinding.<DialogCompanyShareBinding>inflateInternal(inflater, R.layout.dialog_company_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root view.
   */
  @NonNull
  public static DialogCompanyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCompanyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCompanyShareBinding>inflateInternal(inflater, R.layout.dialog_company_share, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_company_share, using the default component.
   */
  public static DialogCompanyShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompanyShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCompanyShareBinding)bind(component, view, R.layout.dialog_company_share);
  }
}
