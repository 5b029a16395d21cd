/*
 * Holds typed references to the views of one screen: seven EditText inputs, four ImageViews, a
 * RelativeLayout, a Button, a Toolbar and two TextViews. A subclass finds these views in an
 * inflated layout and passes them to the protected constructor. The constructor stores each view
 * in a public final field, so callers reach the views directly instead of looking them up.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ActivityApplyCompanyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCompanybusiness;

  @NonNull
  public final EditText etContactMy;

  @NonNull
  public final EditText etPhone2;

  @NonNull
  public final EditText etWeChat;

  @NonNull
  public final EditText etWebsite;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgEditCompany;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout relEditHead;

  @NonNull
  public final Button toButton;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvArea;

  /**
   * Takes each view that the subclass has already found, plus the number of observed fields for
   * the base class. Arguments are matched only by position. Many share a type, such as etPhone2
   * and etWeChat, so a misordered call still compiles and quietly stores the wrong input in a
   * field.
   */
  protected ActivityApplyCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAddress,
      EditText etCompanyName,
      EditText etCompanybusiness,
      EditText etContactMy,
      EditText etPhone2,
      EditText etWeChat,
      EditText etWebsite,
      ImageView imgArrow,
      ImageView imgEditCompany,
      ImageView ivHead,
      ImageView ivImage,
      RelativeLayout relEditHead,
      Button toButton,
      TextView toolTitle,
      Toolbar toolbar,
      TextView tvArea) {
    // The base class has to be set up first. Every field below is final and is written exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etCompanyName = etCompanyName;
    this.etCompanybusiness = etCompanybusiness;
    this.etContactMy = etContactMy;
    this.etPhone2 = etPhone2;
    this.etWeChat = etWeChat;
    this.etWebsite = etWebsite;
    this.imgArrow = imgArrow;
    this.imgEditCompany = imgEditCompany;
    this.ivHead = ivHead;
    this.ivImage = ivImage;
    this.relEditHead = relEditHead;
    this.toButton = toButton;
    this.toolTitle = toolTitle;
    this.toolbar = toolbar;
    this.tvArea = tvArea;
  }
}
