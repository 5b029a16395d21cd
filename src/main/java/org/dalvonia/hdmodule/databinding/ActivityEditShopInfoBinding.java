/*
 * Declares final typed fields for a layout's rows, images and text views, plus the bindable mData
 * that drives its text. A subclass supplies the twelve views through the protected constructor.
 * Callers then hand an EditShopInfoEntity.ListBean to setData, and the subclass pushes it to the
 * views on its next binding pass.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.hdmodule.entity.EditShopInfoEntity;

public abstract class ActivityEditShopInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgShopBusiness;

  @NonNull
  public final ImageView imgShopHead;

  @NonNull
  public final RelativeLayout relShopBusiness;

  @NonNull
  public final RelativeLayout relShopDesc;

  @NonNull
  public final RelativeLayout relShopHead;

  @NonNull
  public final RelativeLayout relShopName;

  @NonNull
  public final RelativeLayout relShopQrCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvShopDesc;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Null until setData runs. When it is null, the subclass writes null text to the views instead
   * of failing.
   */
  @Bindable
  protected EditShopInfoEntity.ListBean mData;

  protected ActivityEditShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgQrCode, ImageView imgShopBusiness, ImageView imgShopHead,
      RelativeLayout relShopBusiness, RelativeLayout relShopDesc, RelativeLayout relShopHead,
      RelativeLayout relShopName, RelativeLayout relShopQrCode, Toolbar toolbar,
      TextView tvShopDesc, TextView tvShopName, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQrCode = imgQrCode;
    this.imgShopBusiness = imgShopBusiness;
    this.imgShopHead = imgShopHead;
    this.relShopBusiness = relShopBusiness;
    this.relShopDesc = relShopDesc;
    this.relShopHead = relShopHead;
    this.relShopName = relShopName;
    this.relShopQrCode = relShopQrCode;
    this.toolbar = toolbar;
    this.tvShopDesc = tvShopDesc;
    this.tvShopName = tvShopName;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The implementation shown stores the value, raises its dirty bit and asks for a rebind. Passing
   * null clears the bound texts on that pass.
   */
  public abstract void setData(@Nullable EditShopInfoEntity.ListBean data);
}
