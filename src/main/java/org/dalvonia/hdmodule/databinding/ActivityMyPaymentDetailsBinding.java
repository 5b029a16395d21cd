/*
 * Holds the empty-state LinearLayout, the RecyclerView, the RefreshLayout and the toolbar of the
 * payment details layout as non-null public final fields, assigned once through the constructor.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityMyPaymentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout includeDataNull;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final RefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments come in alphabetical field order, so the empty-state layout comes first and the
   * toolbar last, regardless of where they sit in the layout.
   */
  protected ActivityMyPaymentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout includeDataNull, RecyclerView rvView, RefreshLayout swipe,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeDataNull = includeDataNull;
    this.rvView = rvView;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }
}
