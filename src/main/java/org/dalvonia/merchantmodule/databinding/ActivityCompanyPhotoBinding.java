/*
 * Exposes the views of the activity_company_photo layout, a toolbar with a ToggleButton, a
 * RefreshLayout around a photo RecyclerView, add controls and a bottom bar with a CheckBox and
 * delete text, as final typed fields. The inflate overloads pass R.layout.activity_company_photo
 * to inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. The protected
 * constructor is the only place the fields are set, from views a subclass has already located.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityCompanyPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheckBox;

  /**
   * Typed as LinearLayout, so callers get a container here rather than an image view; tvAddProdut
   * is likewise a LinearLayout, not a TextView.
   */
  @NonNull
  public final LinearLayout ivAddImg;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * RefreshLayout is from org.dalvonia.viewlibrary.refresh, so the layout must declare that class
   * for the subclass cast to hold.
   */
  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * ToggleButton here, whereas the contact layout binds a plain Button under the same toButton
   * name, so code handling both must not assume one type.
   */
  @NonNull
  public final ToggleButton toButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout tvAddProdut;

  @NonNull
  public final TextView tvDelete;

  /**
   * Nine views follow in a fixed order that the subclass passes positionally; changing the order
   * on one side only mismatches fields or fails the casts.
   */
  protected ActivityCompanyPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheckBox, LinearLayout ivAddImg, LinearLayout llLayout, RefreshLayout refresh,
      RecyclerView rvPhoto, ToggleButton toButton, Toolbar toolbar, LinearLayout tvAddProdut,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckBox = cbCheckBox;
    this.ivAddImg = ivAddImg;
    this.llLayout = llLayout;
    this.refresh = refresh;
    this.rvPhoto = rvPhoto;
    this.toButton = toButton;
    this.toolbar = toolbar;
    this.tvAddProdut = tvAddProdut;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ActivityCompanyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached tree; true with a non-null root adds
    // the tree to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns the binding that the library maps to activity_company_photo; the cast breaks if that
    // mapping names another type.
    return (ActivityCompanyPhotoBinding)ViewDataBinding.<ActivityCompanyPhotoBinding>inflateInternal(inflater, R.layout.activity_company_photo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCompanyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Always detached: null parent and no attach, so the caller places the root.
    return (ActivityCompanyPhotoBinding)ViewDataBinding.<ActivityCompanyPhotoBinding>inflateInternal(inflater, R.layout.activity_company_photo, null, false, bindingComponent);
  }

  public static ActivityCompanyPhotoBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_company_photo without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCompanyPhotoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCompanyPhotoBinding)bind(bindingComponent, view, R.layout.activity_company_photo);
  }
}
