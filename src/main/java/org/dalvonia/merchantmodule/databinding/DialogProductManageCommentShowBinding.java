/*
 * Holds a typed reference to a layout's single button, assigned once in the constructor and
 * exposed as a final public field for callers to read.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

public abstract class DialogProductManageCommentShowBinding extends ViewDataBinding {
  @NonNull
  public final Button confirm;

  protected DialogProductManageCommentShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
  }
}
