/*
 * The select-category screen's confirm button, RecyclerView, toolbar and name label are held as
 * final fields, each set once by the constructor.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The class is abstract; ActivityAddProduCtselectCategoryBindingImpl finds the views and passes
 * them up.
 */
public abstract class ActivityAddProduCtselectCategoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive already cast, in alphabetical order of the field names rather than layout
   * order.
   */
  protected ActivityAddProduCtselectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk,
      RecyclerView rvView,
      Toolbar toolbar,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.rvView = rvView;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }
}
