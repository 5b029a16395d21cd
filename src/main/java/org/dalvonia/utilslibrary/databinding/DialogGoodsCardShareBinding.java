/*
 * Exposes the eight views of dialog_goods_card_share that have ids. They are the appName TextView;
 * the icGoodsCardLogo, ivCancel, ivImg1 and ivQr1 ImageViews; the llAlreadyBuyInfo and llimg
 * LinearLayouts; and the subContainer FrameLayout. The subclass maps them from the inflated tree
 * and passes them to the constructor.
 */
package org.dalvonia.utilslibrary.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for dialog_goods_card_share. Each public field is a view with an id in that layout.
 */
public abstract class DialogGoodsCardShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView icGoodsCardLogo;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivQr1;

  @NonNull
  public final LinearLayout llAlreadyBuyInfo;

  @NonNull
  public final LinearLayout llimg;

  @NonNull
  public final FrameLayout subContainer;

  /**
   * Each argument must be the view with the matching id, because the fields are final and are set
   * only here.
   */
  protected DialogGoodsCardShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, ImageView icGoodsCardLogo, ImageView ivCancel, ImageView ivImg1, ImageView ivQr1, LinearLayout llAlreadyBuyInfo, LinearLayout llimg, FrameLayout subContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.icGoodsCardLogo = icGoodsCardLogo;
    this.ivCancel = ivCancel;
    this.ivImg1 = ivImg1;
    this.ivQr1 = ivQr1;
    this.llAlreadyBuyInfo = llAlreadyBuyInfo;
    this.llimg = llimg;
    this.subContainer = subContainer;
  }
}
