/*
 * Gives typed access to the views of the activity_my_comment layout and the static ways to obtain
 * that access. Each view is exposed as a public final field that the protected constructor fills
 * once. Every factory ends in a ViewDataBinding call with R.layout.activity_my_comment:
 * inflateInternal for a fresh inflation, or bind for a view that already exists. The binding
 * library picks the concrete subclass, such as ActivityMyCommentBindingImpl, which collects the
 * views and passes them up. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.viewlibrary.ClickShowMoreLayout;

/**
 * Abstract, so callers get an instance only through inflate or bind. The subclass chosen for the
 * layout fills the fields and does the binding work.
 */
public abstract class ActivityMyCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etExtraEvaluation;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout llAddExtraEvaluate;

  @NonNull
  public final LinearLayout llExtraEvaluate;

  @NonNull
  public final RecyclerView rvExtraEvaluation;

  @NonNull
  public final RecyclerView rvOriginImage;

  @NonNull
  public final RecyclerView rvUpload;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurNum;

  @NonNull
  public final TextView tvDelete;

  /**
   * Declared as ClickShowMoreLayout, not TextView, despite its tv prefix. Code that reads it must
   * use that type's API.
   */
  @NonNull
  public final ClickShowMoreLayout tvExtraEvaluationContent;

  @NonNull
  public final TextView tvExtraEvaluationReply;

  @NonNull
  public final TextView tvExtraEvaluationTime;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  protected ActivityMyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etExtraEvaluation, ImageView ivGoods, LinearLayout llAddExtraEvaluate,
      LinearLayout llExtraEvaluate, RecyclerView rvExtraEvaluation, RecyclerView rvOriginImage,
      RecyclerView rvUpload, Toolbar toolbar, TextView tvContent, TextView tvCurNum, TextView tvDelete,
      ClickShowMoreLayout tvExtraEvaluationContent, TextView tvExtraEvaluationReply,
      TextView tvExtraEvaluationTime, TextView tvGoodsSpec, TextView tvGoodsTitle, TextView tvSubmit,
      TextView tvTime) {
    // _localFieldCount is the number of observable fields the binding tracks. The subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etExtraEvaluation = etExtraEvaluation;
    this.ivGoods = ivGoods;
    this.llAddExtraEvaluate = llAddExtraEvaluate;
    this.llExtraEvaluate = llExtraEvaluate;
    this.rvExtraEvaluation = rvExtraEvaluation;
    this.rvOriginImage = rvOriginImage;
    this.rvUpload = rvUpload;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvCurNum = tvCurNum;
    this.tvDelete = tvDelete;
    this.tvExtraEvaluationContent = tvExtraEvaluationContent;
    this.tvExtraEvaluationReply = tvExtraEvaluationReply;
    this.tvExtraEvaluationTime = tvExtraEvaluationTime;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
  }

  /**
   * Same as the four-argument overload with the process-wide default component.
   */
  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast trusts inflateInternal to return the binding registered for this layout id. When
    // attachToRoot is true, the new tree is added to root.
    return (ActivityMyCommentBinding)ViewDataBinding.<ActivityMyCommentBinding>inflateInternal(inflater, R.layout.activity_my_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view gets no layout params from a parent and is left
    // detached. The caller must add binding.getRoot() to a hierarchy itself.
    return (ActivityMyCommentBinding)ViewDataBinding.<ActivityMyCommentBinding>inflateInternal(inflater, R.layout.activity_my_comment, null, false, component);
  }

  public static ActivityMyCommentBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected bind with this layout id. The cast assumes the view came
    // from activity_my_comment.
    return (ActivityMyCommentBinding)bind(component, view, R.layout.activity_my_comment);
  }
}
