/*
 * Holds four views of a dialog: two Buttons, cancle and confirm, a RecyclerView and a TextView
 * title. A subclass looks them up and passes them in this parameter order; the constructor stores
 * each in a final field and passes the remaining arguments to ViewDataBinding.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class DialogOrderManageClosereasonBinding extends ViewDataBinding {
  @NonNull
  public final Button cancle;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RecyclerView recyclerviewClosereason;

  @NonNull
  public final TextView title;

  protected DialogOrderManageClosereasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancle,
      Button confirm,
      RecyclerView recyclerviewClosereason,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.confirm = confirm;
    this.recyclerviewClosereason = recyclerviewClosereason;
    this.title = title;
  }
}
