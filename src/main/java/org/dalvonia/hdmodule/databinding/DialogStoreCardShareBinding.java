/*
 * Holds six views of a dialog layout as public final fields: three ImageViews, a RelativeLayout
 * and two TextViews. A subclass looks them up by id and assigns each one once.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class DialogStoreCardShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final RelativeLayout relShareRoot;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  protected DialogStoreCardShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, ImageView ivImg, ImageView ivQr, RelativeLayout relShareRoot,
      TextView tvCode, TextView tvName) {
    // The subclass passes 0 local fields, so no observables are tracked, and its
    // DataBindingComponent, typed Object here, may be null.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivImg = ivImg;
    this.ivQr = ivQr;
    this.relShareRoot = relShareRoot;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }
}
