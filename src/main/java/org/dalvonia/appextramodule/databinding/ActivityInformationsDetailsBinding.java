/*
 * Holds direct references to the views of one screen layout so that callers can use them without
 * looking each view up by id. The only constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding, then stores each view in a public final field. A
 * concrete subclass locates the views and supplies them here.
 */
package org.dalvonia.appextramodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityInformationsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivCollec;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final RefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both ImageViews and both TextViews are told apart only by their position in the parameter
   * list, so a caller that swaps them still compiles but fills the wrong fields.
   */
  protected ActivityInformationsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btn, EditText etComment, ImageView ivCollec, ImageView ivShare,
      LinearLayout llBottom, RecyclerView rvView, RefreshLayout swipe, Toolbar toolbar,
      TextView tvComment, TextView tvTitle) {
    // The base constructor has to run first; each field is final, so it is set once here and never
    // changes afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.etComment = etComment;
    this.ivCollec = ivCollec;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.rvView = rvView;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
  }
}
