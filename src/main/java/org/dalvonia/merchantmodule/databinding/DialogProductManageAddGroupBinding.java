/*
 * Holds four dialog views as final fields: two Buttons, cancle and confirm, a RecyclerView, and a
 * RefreshLayout from org.dalvonia.viewlibrary.refresh. A subclass finds these views and passes
 * them to the constructor in this order; the remaining arguments go to ViewDataBinding.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class DialogProductManageAddGroupBinding extends ViewDataBinding {
  @NonNull
  public final Button cancle;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RecyclerView recyclerviewGroupName;

  @NonNull
  public final RefreshLayout refresh;

  protected DialogProductManageAddGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancle,
      Button confirm,
      RecyclerView recyclerviewGroupName,
      RefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.confirm = confirm;
    this.recyclerviewGroupName = recyclerviewGroupName;
    this.refresh = refresh;
  }
}
