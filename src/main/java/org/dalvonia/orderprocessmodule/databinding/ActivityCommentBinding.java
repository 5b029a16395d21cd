/*
 * Exposes the views of the comment screen layout as public final, non-null fields, so callers
 * reach them directly instead of searching the view tree. A subclass finds each view and hands it
 * to the protected constructor. That constructor passes the binding component, root and local
 * field count up to ViewDataBinding, then stores each view once.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public abstract class ActivityCommentBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox ckHideName;
    @NonNull
    public final EditText et;
    @NonNull
    public final ImageView goodsImg;
    @NonNull
    public final RatingBar ratingDesc;
    @NonNull
    public final RatingBar ratingLogistics;
    @NonNull
    public final RatingBar ratingServiceAttitude;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCurNum;
    @NonNull
    public final TextView tvHideNameDesc;
    @NonNull
    public final TextView tvRatingDesc;
    @NonNull
    public final TextView tvRatingLogisticsDesc;
    @NonNull
    public final TextView tvRatingServiceDesc;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Only subclasses call this. The parameters must stay in field order: the three RatingBars and
     * six TextViews share types, so a swapped argument still compiles but wires the wrong widget
     * to a field.
     */
    protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox ckHideName, EditText et, ImageView goodsImg, RatingBar ratingDesc, RatingBar ratingLogistics, RatingBar ratingServiceAttitude, RecyclerView rvView, Toolbar toolbar, TextView tvCurNum, TextView tvHideNameDesc, TextView tvRatingDesc, TextView tvRatingLogisticsDesc, TextView tvRatingServiceDesc, TextView tvSubmit) {
        // _localFieldCount is the number of observable fields the parent tracks; the comment
        // screen's subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ckHideName = ckHideName;
        this.et = et;
        this.goodsImg = goodsImg;
        this.ratingDesc = ratingDesc;
        this.ratingLogistics = ratingLogistics;
        this.ratingServiceAttitude = ratingServiceAttitude;
        this.rvView = rvView;
        this.toolbar = toolbar;
        this.tvCurNum = tvCurNum;
        this.tvHideNameDesc = tvHideNameDesc;
        this.tvRatingDesc = tvRatingDesc;
        this.tvRatingLogisticsDesc = tvRatingLogisticsDesc;
        this.tvRatingServiceDesc = tvRatingServiceDesc;
        this.tvSubmit = tvSubmit;
    }
}
