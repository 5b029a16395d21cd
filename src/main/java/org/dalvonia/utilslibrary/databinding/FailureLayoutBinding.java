package org.dalvonia.utilslibrary.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for failure_layout. Each public field is a view with an id in that layout.
 */
public abstract class FailureLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRetry;

  protected FailureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRetry = tvRetry;
  }
}
