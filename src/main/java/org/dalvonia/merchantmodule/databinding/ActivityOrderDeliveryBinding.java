/*
 * Exposes the views of a layout as public final fields: a Button, a TextView, an EditText, two
 * ImageViews and a Toolbar. A subclass supplies them to the protected constructor in field-name
 * order, after the constructor has handed the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityOrderDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final TextView choose;

  @NonNull
  public final EditText etOrdernumber;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivSm;

  @NonNull
  public final Toolbar toolbar;

  /**
   * img and ivSm are both ImageViews, so a caller that swaps them still compiles but stores the
   * wrong views.
   */
  protected ActivityOrderDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn,
      TextView choose,
      EditText etOrdernumber,
      ImageView img,
      ImageView ivSm,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.choose = choose;
    this.etOrdernumber = etOrdernumber;
    this.img = img;
    this.ivSm = ivSm;
    this.toolbar = toolbar;
  }
}
