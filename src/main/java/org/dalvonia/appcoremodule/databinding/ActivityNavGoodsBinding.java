/*
 * Binds the activity_nav_goods layout to four typed views: ivShare, list, refresh and toolbar. One
 * of them is a RefreshLayout from org.dalvonia.viewlibrary. The inflate overloads create the views
 * and the binding together, and the bind overloads wrap a view tree already inflated from this
 * layout. A subclass fills the final fields through the protected constructor.
 */
package org.dalvonia.appcoremodule.databinding;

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

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityNavGoodsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RefreshLayout refresh;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameter order is ivShare, list, refresh, toolbar, and each argument goes directly into
     * the field of the same name, so a subclass must keep this order.
     */
    protected ActivityNavGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivShare, RecyclerView list, RefreshLayout refresh
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShare = ivShare;
        this.list = list;
        this.refresh = refresh;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityNavGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload reaches inflateInternal with the activity_nav_goods layout id and
     * returns the result cast to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityNavGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNavGoodsBinding>inflateInternal(inflater, org.dalvonia.appcoremodule.R.layout.activity_nav_goods, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNavGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, which leaves placing the root to the
     * caller.
     */
    @NonNull
    @Deprecated
    public static ActivityNavGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNavGoodsBinding>inflateInternal(inflater, org.dalvonia.appcoremodule.R.layout.activity_nav_goods, null, false, component);
    }
    public static ActivityNavGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root of an activity_nav_goods layout, because the lookup is made by that layout
     * id.
     */
    @Deprecated
    public static ActivityNavGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNavGoodsBinding)bind(component, view, org.dalvonia.appcoremodule.R.layout.activity_nav_goods);
    }
}
