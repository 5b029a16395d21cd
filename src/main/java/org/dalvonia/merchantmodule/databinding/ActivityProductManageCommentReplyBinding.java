/*
 * Stores a layout's Button, EditText and Toolbar in public final fields. The protected constructor
 * assigns them once ViewDataBinding has the binding component, root and observed-field count.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class ActivityProductManageCommentReplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final EditText et;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes these in the order btn, et, toolbar.
   */
  protected ActivityProductManageCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn,
      EditText et,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.et = et;
    this.toolbar = toolbar;
  }
}
