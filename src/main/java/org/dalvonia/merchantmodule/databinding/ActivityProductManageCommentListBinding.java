/*
 * Holds a layout's RefreshLayout, RecyclerView and Toolbar as public final fields. The protected
 * constructor sets them once, after ViewDataBinding receives the binding component, root and
 * observed-field count.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityProductManageCommentListBinding extends ViewDataBinding {
  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCommon;

  /**
   * The Toolbar field is named tool, matching the id R.id.tool that the subclass maps.
   */
  @NonNull
  public final Toolbar tool;

  protected ActivityProductManageCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshLayout refresh,
      RecyclerView rvCommon,
      Toolbar tool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvCommon = rvCommon;
    this.tool = tool;
  }
}
