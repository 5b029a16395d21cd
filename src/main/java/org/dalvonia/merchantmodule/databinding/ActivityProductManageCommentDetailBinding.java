/*
 * Keeps the views of a layout as public final fields: four TextViews, an ImageView, a
 * LinearLayout, a RatingBar, a RecyclerView and a Toolbar. A subclass finds them and hands them to
 * the protected constructor. The constructor sets up ViewDataBinding with the binding component,
 * root and observed-field count first, then stores the views.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public abstract class ActivityProductManageCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linReply;

  @NonNull
  public final TextView name;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView time;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Four parameters are TextViews, so the subclass must pass comment, name, reply and time in
   * exactly this order, or the fields will point at the wrong views.
   */
  protected ActivityProductManageCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comment,
      ImageView icon,
      LinearLayout linReply,
      TextView name,
      RatingBar ratingbar,
      RecyclerView recyclerview,
      TextView reply,
      TextView time,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.icon = icon;
    this.linReply = linReply;
    this.name = name;
    this.ratingbar = ratingbar;
    this.recyclerview = recyclerview;
    this.reply = reply;
    this.time = time;
    this.toolbar = toolbar;
  }
}
