/*
 * Holds typed references to a layout's two buttons and one EditText. Each is assigned once in the
 * constructor and exposed as a final public field, and a concrete subclass finds the views and
 * passes them in.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class DialogProductManageAddProductNumBinding extends ViewDataBinding {
  @NonNull
  public final Button cancle;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText etNum;

  protected DialogProductManageAddProductNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancle,
      Button confirm,
      EditText etNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.confirm = confirm;
    this.etNum = etNum;
  }
}
