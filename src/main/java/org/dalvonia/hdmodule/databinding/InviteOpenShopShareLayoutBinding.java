/*
 * Holds final references to six views of the invite share layout, including the list RecyclerView
 * and the LinearLayout llWeb. A subclass passes each one to the protected constructor.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class InviteOpenShopShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQr2;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both ImageViews share a type, as do both TextViews, so swapped arguments compile but bind the
   * wrong fields.
   */
  protected InviteOpenShopShareLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, ImageView ivQr2, LinearLayout llWeb,
      RecyclerView rvList, TextView tvQr, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivQr2 = ivQr2;
    this.llWeb = llWeb;
    this.rvList = rvList;
    this.tvQr = tvQr;
    this.tvTitle = tvTitle;
  }
}
