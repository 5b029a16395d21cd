/*
 * Holds typed references to a RecyclerView and a Toolbar, which the protected constructor stores
 * in public final fields.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ActivityMineSelectOpenAccountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The base class receives the count of observed fields, and the two views are stored in the
   * order they are passed.
   */
  protected ActivityMineSelectOpenAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }
}
