/*
 * Holds the three views of a form layout, a toolbar, etReason and btnSubmit, as final fields set
 * once from the constructor's arguments in parameter order.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class ActivityRefuseRefundBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass fills these from array slots 3, 2 and 1 respectively.
   */
  protected ActivityRefuseRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      EditText etReason,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.toolbar = toolbar;
  }
}
