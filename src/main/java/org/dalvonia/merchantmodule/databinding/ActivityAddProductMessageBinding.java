/*
 * The product-info form's seventeen views are held as typed final fields: a button, six EditTexts,
 * two ImageViews, three LinearLayouts, a RecyclerView, the toolbar and three TextViews. Each field
 * is set once by the constructor and never changed. The screen that inflates the layout reads and
 * fills these views directly, since the layout binds no variables.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The class is abstract; ActivityAddProductMessageBindingImpl finds the views and passes them up.
 */
public abstract class ActivityAddProductMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final EditText etClass;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etFTitle;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgAddDetail;

  @NonNull
  public final ImageView ivCanecel;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llImageTv;

  @NonNull
  public final LinearLayout llPriceq;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvImgName;

  @NonNull
  public final TextView tvToolBar;

  @NonNull
  public final TextView tvadd;

  /**
   * The parameters follow the alphabetical order of the field names, so their order differs from
   * the view order in the layout.
   */
  protected ActivityAddProductMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit,
      EditText etClass,
      EditText etEnd,
      EditText etFTitle,
      EditText etNum,
      EditText etStart,
      EditText etTitle,
      ImageView imgAddDetail,
      ImageView ivCanecel,
      LinearLayout llClass,
      LinearLayout llImageTv,
      LinearLayout llPriceq,
      RecyclerView rvImageList,
      Toolbar toolbar,
      TextView tvImgName,
      TextView tvToolBar,
      TextView tvadd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.etClass = etClass;
    this.etEnd = etEnd;
    this.etFTitle = etFTitle;
    this.etNum = etNum;
    this.etStart = etStart;
    this.etTitle = etTitle;
    this.imgAddDetail = imgAddDetail;
    this.ivCanecel = ivCanecel;
    this.llClass = llClass;
    this.llImageTv = llImageTv;
    this.llPriceq = llPriceq;
    this.rvImageList = rvImageList;
    this.toolbar = toolbar;
    this.tvImgName = tvImgName;
    this.tvToolBar = tvToolBar;
    this.tvadd = tvadd;
  }
}
