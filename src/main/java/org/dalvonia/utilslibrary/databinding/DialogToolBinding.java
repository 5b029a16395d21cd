/*
 * Exposes the title, content, cancel and ok text views of the dialog_tool layout as final fields.
 * The constructor sets them once from views that a subclass finds, and DialogTool reads them to
 * fill in text, visibility and click handlers.
 */
package org.dalvonia.utilslibrary.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for dialog_tool. Each public field is a view with an id in that layout.
 */
public abstract class DialogToolBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  protected DialogToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }
}
