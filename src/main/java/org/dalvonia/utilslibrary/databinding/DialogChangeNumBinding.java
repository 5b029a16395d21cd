/*
 * Exposes the five views of dialog_change_num that have ids: the cancle and confirm TextViews, the
 * linAdd and linSub ImageViews and the tvCountEdit EditText. The subclass takes them from the
 * mapped view array and passes them to the constructor, which stores each one once.
 */
package org.dalvonia.utilslibrary.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for dialog_change_num. Each public field is a view with an id in that layout.
 */
public abstract class DialogChangeNumBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView linAdd;

  @NonNull
  public final ImageView linSub;

  @NonNull
  public final EditText tvCountEdit;

  /**
   * Each argument must be the view with the matching id, because the fields are final and are
   * never reassigned.
   */
  protected DialogChangeNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancle, TextView confirm, ImageView linAdd, ImageView linSub, EditText tvCountEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.confirm = confirm;
    this.linAdd = linAdd;
    this.linSub = linSub;
    this.tvCountEdit = tvCountEdit;
  }
}
