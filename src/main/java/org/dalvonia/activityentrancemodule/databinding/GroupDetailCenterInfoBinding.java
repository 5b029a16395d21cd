/*
 * Keeps twelve id'd views from the group_detail_center_info layout as final fields. These are a
 * countdown, a frame line, four LinearLayout containers (the center block, the operation row, the
 * other-group block and the rest-time row), two lists, and four text views for the operation and
 * the status with its left and right parts. Each is assigned once in the constructor. Callers
 * show, hide and fill them directly, since no data variables are bound.
 */
package org.dalvonia.activityentrancemodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

/**
 * Binding for group_detail_center_info.
 */
public abstract class GroupDetailCenterInfoBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView ctTime;

  @NonNull
  public final FrameLayout frBlueLine;

  @NonNull
  public final LinearLayout llCenterInfo;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final LinearLayout llOtherGroupInfo;

  @NonNull
  public final LinearLayout llRestTime;

  @NonNull
  public final RecyclerView rvHeadList;

  @NonNull
  public final RecyclerView rvOtherGroup;

  @NonNull
  public final TextView tvCenterOperation;

  @NonNull
  public final TextView tvCenterStatus;

  @NonNull
  public final TextView tvCenterStatusLeft;

  @NonNull
  public final TextView tvCenterStatusRight;

  /**
   * Stores each view after ViewDataBinding receives the component, root and observable-field
   * count. Four LinearLayouts and four TextViews appear in a row, so misordered arguments compile
   * and silently swap views. The order must match the fields exactly.
   */
  protected GroupDetailCenterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountdownView ctTime, FrameLayout frBlueLine, LinearLayout llCenterInfo,
      LinearLayout llOperationContainer, LinearLayout llOtherGroupInfo, LinearLayout llRestTime,
      RecyclerView rvHeadList, RecyclerView rvOtherGroup, TextView tvCenterOperation,
      TextView tvCenterStatus, TextView tvCenterStatusLeft, TextView tvCenterStatusRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctTime = ctTime;
    this.frBlueLine = frBlueLine;
    this.llCenterInfo = llCenterInfo;
    this.llOperationContainer = llOperationContainer;
    this.llOtherGroupInfo = llOtherGroupInfo;
    this.llRestTime = llRestTime;
    this.rvHeadList = rvHeadList;
    this.rvOtherGroup = rvOtherGroup;
    this.tvCenterOperation = tvCenterOperation;
    this.tvCenterStatus = tvCenterStatus;
    this.tvCenterStatusLeft = tvCenterStatusLeft;
    this.tvCenterStatusRight = tvCenterStatusRight;
  }
}
