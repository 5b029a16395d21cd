/*
 * Exposes the views of the activity_company_contact_my layout as typed, non-null final fields and
 * offers static factories that either inflate that layout or attach to a view tree already
 * inflated from it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_company_contact_my, and every bind overload ends in ViewDataBinding.bind with
 * the same id, so the data binding library picks the concrete instance from that layout id.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the view references through the protected constructor.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.viewlibrary.RoundImageView;
import org.dalvonia.viewlibrary.ZoomScrollView;

public abstract class ActivityCompanyContactMyBinding extends ViewDataBinding {
  /**
   * Typed as TextView, like etPhone1 and etWebsite, while etCompanyName, etContactMy and etWinxin
   * are EditText, so only those three expose the EditText API through this binding.
   */
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etContactMy;

  @NonNull
  public final TextView etPhone1;

  @NonNull
  public final TextView etWebsite;

  @NonNull
  public final EditText etWinxin;

  /**
   * RoundImageView comes from org.dalvonia.viewlibrary, so the layout and this field must keep
   * agreeing on that class or the subclass cast fails at bind time.
   */
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout linAddress;

  @NonNull
  public final LinearLayout llPhone1;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final RelativeLayout relayout;

  @NonNull
  public final Button toButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ZoomScrollView zsvView;

  /**
   * Views arrive positionally in exactly this parameter order, so reordering parameters without
   * changing the subclass call would put views into the wrong fields or throw ClassCastException;
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ActivityCompanyContactMyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView etAddress, EditText etCompanyName, EditText etContactMy,
      TextView etPhone1, TextView etWebsite, EditText etWinxin, RoundImageView ivHead,
      ImageView ivImage, LinearLayout linAddress, LinearLayout llPhone1, LinearLayout llWebsite,
      RelativeLayout relayout, Button toButton, Toolbar toolbar, TextView tvName,
      ZoomScrollView zsvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etCompanyName = etCompanyName;
    this.etContactMy = etContactMy;
    this.etPhone1 = etPhone1;
    this.etWebsite = etWebsite;
    this.etWinxin = etWinxin;
    this.ivHead = ivHead;
    this.ivImage = ivImage;
    this.linAddress = linAddress;
    this.llPhone1 = llPhone1;
    this.llWebsite = llWebsite;
    this.relayout = relayout;
    this.toButton = toButton;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.zsvView = zsvView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; a null root means no parent layout
   * params are applied to the new root view.
   */
  @NonNull
  public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while the library maps this layout id to a subclass of this type; any
    // other mapping throws ClassCastException here.
    return (ActivityCompanyContactMyBinding)ViewDataBinding.<ActivityCompanyContactMyBinding>inflateInternal(inflater, R.layout.activity_company_contact_my, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root view is detached and
   * the caller must add it to a window or container.
   */
  @NonNull
  public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityCompanyContactMyBinding)ViewDataBinding.<ActivityCompanyContactMyBinding>inflateInternal(inflater, R.layout.activity_company_contact_my, null, false, bindingComponent);
  }

  /**
   * Use when the tree already exists, for example after setContentView; the view is expected to be
   * the root inflated from activity_company_contact_my, since the lookup goes by that layout id.
   */
  public static ActivityCompanyContactMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCompanyContactMyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCompanyContactMyBinding)bind(bindingComponent, view, R.layout.activity_company_contact_my);
  }
}
