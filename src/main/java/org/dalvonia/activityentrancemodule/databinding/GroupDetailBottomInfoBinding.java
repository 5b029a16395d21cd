/*
 * Exposes the list and placeholder text of the group_detail_bottom_info layout as final fields set
 * once by the constructor.
 */
package org.dalvonia.activityentrancemodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for group_detail_bottom_info.
 */
public abstract class GroupDetailBottomInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBottomDesc;

  @NonNull
  public final TextView tvPlaceholder;

  /**
   * The two views are stored after ViewDataBinding has received the component, root and
   * observable-field count.
   */
  protected GroupDetailBottomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBottomDesc, TextView tvPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBottomDesc = rvBottomDesc;
    this.tvPlaceholder = tvPlaceholder;
  }
}
