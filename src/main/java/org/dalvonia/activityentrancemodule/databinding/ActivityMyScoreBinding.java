/*
 * Abstract binding for the score screen, exposing the toolbar, score and day text views, an
 * indicator and a view pager as final fields.
 */
package org.dalvonia.activityentrancemodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_my_score.
 */
public abstract class ActivityMyScoreBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The implementation passes slots 4, 1, 3, 2 and 5 into these field-name-ordered parameters;
   * tvDay and tvScore share a type, so swapping their slots would still compile and run.
   */
  protected ActivityMyScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, Toolbar toolbar, TextView tvDay, TextView tvScore,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.tvDay = tvDay;
    this.tvScore = tvScore;
    this.viewpager = viewpager;
  }
}
