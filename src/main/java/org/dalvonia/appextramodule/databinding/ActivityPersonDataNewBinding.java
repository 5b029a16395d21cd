/*
 * Exposes the views of one layout, including an OK button, a username field, an image view and two
 * clickable layouts, as public final fields for direct use. The constructor forwards the
 * component, root and observed-field count to ViewDataBinding and then stores each view. A
 * concrete subclass provides the views.
 */
package org.dalvonia.appextramodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ActivityPersonDataNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final RelativeLayout rlCompany;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvPhone;

  /**
   * rlCompany and rlHead are both RelativeLayout, as are the two TextViews among themselves, so
   * only their position in the call separates them, and a swapped order compiles without error.
   */
  protected ActivityPersonDataNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, EditText etUsername, ImageView ivHeadPic, RelativeLayout rlCompany,
      RelativeLayout rlHead, Toolbar toolbar, TextView tvCompanyName, TextView tvPhone) {
    // The base part is built first, and each final field is then assigned once and never again.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etUsername = etUsername;
    this.ivHeadPic = ivHeadPic;
    this.rlCompany = rlCompany;
    this.rlHead = rlHead;
    this.toolbar = toolbar;
    this.tvCompanyName = tvCompanyName;
    this.tvPhone = tvPhone;
  }
}
