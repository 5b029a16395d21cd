/*
 * The add-product screen's button, image, RecyclerView and toolbar are held as final fields, each
 * set once by the constructor.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * The class is abstract; ActivityAddProductBindingImpl finds the views and passes them up.
 */
public abstract class ActivityAddProductBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivIamge;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already cast, in alphabetical order of the field names.
   */
  protected ActivityAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk,
      ImageView ivIamge,
      RecyclerView rvView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivIamge = ivIamge;
    this.rvView = rvView;
    this.toolbar = toolbar;
  }
}
