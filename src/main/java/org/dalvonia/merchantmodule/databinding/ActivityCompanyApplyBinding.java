/*
 * Holds typed references to one screen's views: a divider View, two RecyclerViews, six
 * LinearLayouts, a Toolbar and five TextViews. A subclass finds the views and passes them to the
 * protected constructor, which stores each one in a public final field for direct access.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityCompanyApplyBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEditAgain;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final LinearLayout llInputInfo;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final LinearLayout llStep3;

  @NonNull
  public final LinearLayout llToBeDecided;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEditAgain;

  @NonNull
  public final TextView tvFailedReason;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvReviewEditAgain;

  /**
   * Arguments are matched by position only. Both RecyclerViews, all six LinearLayouts and the five
   * TextViews share types, so a misordered call still compiles and stores the wrong view in a
   * field.
   */
  protected ActivityCompanyApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line,
      RecyclerView list,
      LinearLayout llEditAgain,
      LinearLayout llFailed,
      LinearLayout llInputInfo,
      LinearLayout llReview,
      LinearLayout llStep3,
      LinearLayout llToBeDecided,
      RecyclerView rvStep,
      Toolbar toolbar,
      TextView tvContact,
      TextView tvEditAgain,
      TextView tvFailedReason,
      TextView tvNext,
      TextView tvReviewEditAgain) {
    // The base class is set up before the final fields are each assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.list = list;
    this.llEditAgain = llEditAgain;
    this.llFailed = llFailed;
    this.llInputInfo = llInputInfo;
    this.llReview = llReview;
    this.llStep3 = llStep3;
    this.llToBeDecided = llToBeDecided;
    this.rvStep = rvStep;
    this.toolbar = toolbar;
    this.tvContact = tvContact;
    this.tvEditAgain = tvEditAgain;
    this.tvFailedReason = tvFailedReason;
    this.tvNext = tvNext;
    this.tvReviewEditAgain = tvReviewEditAgain;
  }
}
