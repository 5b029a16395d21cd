/*
 * Holds typed references to the views of the activity_order_manage_search layout, with static
 * methods that inflate or bind that layout. Each shorter overload fills in DataBindingUtil's
 * default component and calls a longer overload. That overload asks ViewDataBinding to build the
 * concrete binding for this layout id and casts the result to this type. Views reach the public
 * final fields only through the protected constructor.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityOrderManageSearchBinding extends ViewDataBinding {
    /**
     * A subclass passes each view it has already looked up in the inflated tree. The fields are
     * final, so each reference stays fixed for the life of the binding and is null only if the
     * subclass passes null.
     */
    protected ActivityOrderManageSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,final android.widget.ImageView back ,final android.widget.TextView btnsearch ,final org.dalvonia.viewlibrary.DrawableCenterEditText edittext ,final android.widget.LinearLayout lineTop ,final android.support.v7.widget.RecyclerView recyclerview ,final org.dalvonia.viewlibrary.refresh.RefreshLayout swipe ,final android.support.v7.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.btnsearch = btnsearch;
        this.edittext = edittext;
        this.lineTop = lineTop;
        this.recyclerview = recyclerview;
        this.swipe = swipe;
        this.toolbar = toolbar;
    }
        /**
         * These fields are public so a screen can reach each view directly through the binding
         * without looking it up by id.
         */
        public final android.widget.ImageView back;
        public final android.widget.TextView btnsearch;
        public final org.dalvonia.viewlibrary.DrawableCenterEditText edittext;
        public final android.widget.LinearLayout lineTop;
        public final android.support.v7.widget.RecyclerView recyclerview;
        /**
         * This field is typed as the library's own RefreshLayout rather than a platform view, so
         * callers get that class's methods without a cast.
         */
        public final org.dalvonia.viewlibrary.refresh.RefreshLayout swipe;
        public final android.support.v7.widget.Toolbar toolbar;

    @android.support.annotation.NonNull
    public static ActivityOrderManageSearchBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    @Deprecated
    public static ActivityOrderManageSearchBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object component) {
        // The layout id passed here makes inflateInternal build the binding for
        // activity_order_manage_search, and the cast relies on that match.
        return (ActivityOrderManageSearchBinding)ViewDataBinding.inflateInternal(inflater,  org.dalvonia.merchantmodule.R.layout.activity_order_manage_search, root, attachToRoot, component);
    }

    @android.support.annotation.NonNull
    public static ActivityOrderManageSearchBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    @Deprecated
    public static ActivityOrderManageSearchBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable Object component) {
        // A null root with attachToRoot false inflates the tree on its own, with no parent layout
        // parameters and without attaching it anywhere.
        return (ActivityOrderManageSearchBinding)ViewDataBinding.inflateInternal(inflater,  org.dalvonia.merchantmodule.R.layout.activity_order_manage_search, null, false, component);
    }

    /**
     * Use this for a view already inflated from this layout; it uses the default component.
     */
    public static ActivityOrderManageSearchBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderManageSearchBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable Object component) {
        // The cast assumes the view was inflated from activity_order_manage_search, whose id is
        // passed so the matching binding class is used.
        return (ActivityOrderManageSearchBinding)bind(component, view,  org.dalvonia.merchantmodule.R.layout.activity_order_manage_search);
    }
}
