/*
 * Holds five views of a layout: btnOk, the ExpandableListView expandlist, the ImageView img, a
 * toolbar and the TextView tv2. Each is a final field set once in the constructor.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivitySelectionSortBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ExpandableListView expandlist;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv2;

  /**
   * Each argument is stored unchanged in the field of the same name; because every parameter has a
   * different type, a swapped argument fails to compile.
   */
  protected ActivitySelectionSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk,
      ExpandableListView expandlist,
      ImageView img,
      Toolbar toolbar,
      TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.expandlist = expandlist;
    this.img = img;
    this.toolbar = toolbar;
    this.tv2 = tv2;
  }
}
