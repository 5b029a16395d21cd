/*
 * Holds the content EditText, the toolbar and the title TextView of this layout as non-null public
 * final fields, so callers reach them without lookups; the subclass finds each view and passes it
 * to the constructor, which only stores them.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityEditShopInfoSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  protected ActivityEditShopInfoSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }
}
