/*
 * Exposes the eleven views of a list screen as non-null final fields: a toolbar, a top
 * LinearLayout, a RatingBar with a TextView, a RadioGroup with three RadioButtons, a
 * RefreshLayout, a RecyclerView and one more TextView. A subclass locates each view and passes it
 * to the protected constructor, which sets up ViewDataBinding with the root and then assigns every
 * field.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityGoodsEvaluateListBinding extends ViewDataBinding {
    @NonNull
    public final TextView includeDataNull;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout llTopData;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final TextView ratingDesc;
    @NonNull
    public final RadioButton rbAll;
    @NonNull
    public final RadioButton rbWithExtraComment;
    @NonNull
    public final RadioButton rbWithImage;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The three RadioButtons and two TextViews share types, so arguments in the wrong order still
     * compile yet bind the wrong view.
     */
    protected ActivityGoodsEvaluateListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView includeDataNull, RecyclerView list, LinearLayout llTopData, RatingBar rating, TextView ratingDesc, RadioButton rbAll, RadioButton rbWithExtraComment, RadioButton rbWithImage, RefreshLayout refreshLayout, RadioGroup rgType, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeDataNull = includeDataNull;
        this.list = list;
        this.llTopData = llTopData;
        this.rating = rating;
        this.ratingDesc = ratingDesc;
        this.rbAll = rbAll;
        this.rbWithExtraComment = rbWithExtraComment;
        this.rbWithImage = rbWithImage;
        this.refreshLayout = refreshLayout;
        this.rgType = rgType;
        this.toolbar = toolbar;
    }
}
