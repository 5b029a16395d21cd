/*
 * Exposes the list, refresh container and empty-state text view of the fragment_my_score layout as
 * fields that the constructor sets once.
 */
package org.dalvonia.activityentrancemodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

/**
 * Binding for fragment_my_score.
 */
public abstract class FragmentMyScoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * Stores the three views after ViewDataBinding has taken the component, root and
   * observable-field count. Arguments must follow this order.
   */
  protected FragmentMyScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, RefreshLayout refresh, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.tvNoData = tvNoData;
  }
}
