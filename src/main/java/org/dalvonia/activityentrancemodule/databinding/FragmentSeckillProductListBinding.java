/*
 * Holds the five id'd views of the fragment_seckill_product_list layout: a countdown view, the row
 * around it, its title text, a refresh container and a list. Each is assigned once in the
 * constructor and exposed as a final field.
 */
package org.dalvonia.activityentrancemodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

/**
 * Binding for fragment_seckill_product_list.
 */
public abstract class FragmentSeckillProductListBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView cvCountdownView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RefreshLayout swipe;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * After ViewDataBinding stores the component, root and zero-or-more field count, each view is
   * kept in its field. Callers must follow this argument order, because llTime and the root are
   * both LinearLayouts and only position tells them apart.
   */
  protected FragmentSeckillProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountdownView cvCountdownView, LinearLayout llTime, RecyclerView rvList, RefreshLayout swipe,
      TextView tvTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCountdownView = cvCountdownView;
    this.llTime = llTime;
    this.rvList = rvList;
    this.swipe = swipe;
    this.tvTimeTitle = tvTimeTitle;
  }
}
