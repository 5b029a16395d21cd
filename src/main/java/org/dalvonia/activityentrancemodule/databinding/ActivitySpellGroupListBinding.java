/*
 * Keeps the four id'd views of the activity_spell_group_list layout (share icon, refresh
 * container, list and toolbar) as final fields. A subclass constructor sets them once, and callers
 * use them directly instead of searching the view tree.
 */
package org.dalvonia.activityentrancemodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

/**
 * Binding for activity_spell_group_list.
 */
public abstract class ActivitySpellGroupListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Hands the binding component, root and observable-field count to ViewDataBinding before storing
   * the views. The arguments must arrive in field order, not in the slot order the subclass uses.
   */
  protected ActivitySpellGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShare, RefreshLayout refresh, RecyclerView rvList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShare = ivShare;
    this.refresh = refresh;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }
}
