/*
 * Holds non-null references to the twelve views of the activity_after_the_details layout. These
 * include a toolbar, the status and product text fields, a countdown view and two RecyclerViews. A
 * subclass resolves the views and passes them to the protected constructor, and the fields are
 * final after that. The inflate and bind overloads funnel into ViewDataBinding with
 * R.layout.activity_after_the_details, so the runtime chooses the concrete binding. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import org.dalvonia.orderprocessmodule.R;

public abstract class ActivityAfterTheDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final RelativeLayout relChildNomal;
    /**
     * One of two RecyclerViews. rvBtn is filled from slot 12 and rvList from slot 11, so the two
     * must not be swapped when editing the constructor call.
     */
    @NonNull
    public final RecyclerView rvBtn;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBuyNum;
    @NonNull
    public final TextView tvGoodsPrice;
    @NonNull
    public final TextView tvGoodsTitle;
    @NonNull
    public final TextView tvOrderStatusFirst;
    @NonNull
    public final TextView tvSpecInfo;
    /**
     * A CountdownView from cn.iwgang.countdownview, not a TextView despite the tv prefix. tvTime1
     * is a separate plain TextView.
     */
    @NonNull
    public final CountdownView tvTime;
    @NonNull
    public final TextView tvTime1;

    /**
     * The parameters are alphabetical by field name and must match the argument order in
     * ActivityAfterTheDetailsBindingImpl. Several share the TextView type, so a swap compiles but
     * wires the wrong views.
     */
    protected ActivityAfterTheDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg, RelativeLayout relChildNomal, RecyclerView rvBtn, RecyclerView rvList, Toolbar toolbar, TextView tvBuyNum, TextView tvGoodsPrice, TextView tvGoodsTitle, TextView tvOrderStatusFirst, TextView tvSpecInfo, CountdownView tvTime, TextView tvTime1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.relChildNomal = relChildNomal;
        this.rvBtn = rvBtn;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.tvBuyNum = tvBuyNum;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvOrderStatusFirst = tvOrderStatusFirst;
        this.tvSpecInfo = tvSpecInfo;
        this.tvTime = tvTime;
        this.tvTime1 = tvTime1;
    }

    @NonNull
    public static ActivityAfterTheDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot only matters when root is non-null: true adds the inflated view to root,
        // and false uses root just for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAfterTheDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses the XML and, through the runtime, the binding class returned to
        // the generic cast.
        return ViewDataBinding.<ActivityAfterTheDetailsBinding>inflateInternal(inflater, R.layout.activity_after_the_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAfterTheDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, and uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAfterTheDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflating with a null root and attach false.
        return ViewDataBinding.<ActivityAfterTheDetailsBinding>inflateInternal(inflater, R.layout.activity_after_the_details, null, false, component);
    }

    public static ActivityAfterTheDetailsBinding bind(@NonNull View view) {
        // Wraps an existing view tree whose root came from activity_after_the_details, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAfterTheDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime builds the binding that matches the layout id. The cast assumes that binding
        // is this class's subclass.
        return (ActivityAfterTheDetailsBinding)bind(component, view, R.layout.activity_after_the_details);
    }
}
