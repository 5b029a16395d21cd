/*
 * Holds typed references to a layout's two buttons and two TextViews, each assigned once in the
 * constructor and exposed as a final public field. A concrete subclass looks the views up and
 * passes them in parameter order.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class DialogProductManageShowBinding extends ViewDataBinding {
  @NonNull
  public final Button cancle;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  protected DialogProductManageShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancle,
      Button confirm,
      TextView content,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }
}
