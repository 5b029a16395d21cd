/*
 * Exposes seventeen views of one screen's layout as public final fields, so callers reach them
 * without findViewById: a RefreshLayout holding a RecyclerView, a select-all CheckBox, several
 * TextView actions, and the LinearLayout and RelativeLayout groups that contain them. Each field
 * is assigned once in the protected constructor, which a concrete subclass calls after locating
 * the views. ViewDataBinding keeps the root view and the binding component.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class FragmentProductManageNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView addGroup;

  @NonNull
  public final TextView addProduct;

  @NonNull
  public final CheckBox checkboxAll;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView confirm2;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView delete2;

  @NonNull
  public final TextView downSale;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TextView manage;

  @NonNull
  public final TextView manageComment;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RelativeLayout relEdit;

  @NonNull
  public final LinearLayout relFourButton;

  @NonNull
  public final LinearLayout relThreeButton;

  @NonNull
  public final RecyclerView rvorder;

  @NonNull
  public final TextView upSale;

  /**
   * Takes the views in alphabetical order of field name, not layout order, so a subclass must pass
   * each view in the matching position. Swapping two arguments of the same type, such as confirm
   * and confirm2, still compiles and binds the wrong view.
   */
  protected FragmentProductManageNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addGroup,
      TextView addProduct,
      CheckBox checkboxAll,
      TextView confirm,
      TextView confirm2,
      TextView delete,
      TextView delete2,
      TextView downSale,
      LinearLayout linBottom,
      TextView manage,
      TextView manageComment,
      RefreshLayout refresh,
      RelativeLayout relEdit,
      LinearLayout relFourButton,
      LinearLayout relThreeButton,
      RecyclerView rvorder,
      TextView upSale) {
    // The base constructor runs first, so none of the fields below are set while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroup = addGroup;
    this.addProduct = addProduct;
    this.checkboxAll = checkboxAll;
    this.confirm = confirm;
    this.confirm2 = confirm2;
    this.delete = delete;
    this.delete2 = delete2;
    this.downSale = downSale;
    this.linBottom = linBottom;
    this.manage = manage;
    this.manageComment = manageComment;
    this.refresh = refresh;
    this.relEdit = relEdit;
    this.relFourButton = relFourButton;
    this.relThreeButton = relThreeButton;
    this.rvorder = rvorder;
    this.upSale = upSale;
  }
}
