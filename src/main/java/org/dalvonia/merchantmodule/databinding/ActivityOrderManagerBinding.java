/*
 * Gives typed access to the five views of the activity_order_manager layout, including a TabLayout
 * and a ViewPager. Its static methods inflate or bind that layout. Every overload without a
 * component argument adds DataBindingUtil's default component and forwards the call. The overloads
 * with a component hand the layout id to ViewDataBinding, which returns the concrete binding, and
 * that result is cast back to this class.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityOrderManagerBinding extends ViewDataBinding {
    /**
     * The protected constructor is the only way the views are set. A subclass supplies them after
     * looking them up, along with the count of observed fields it passes on to ViewDataBinding.
     */
    protected ActivityOrderManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,final android.widget.ImageView back ,final android.widget.ImageView imgSearch ,final android.support.design.widget.TabLayout tabs ,final android.support.v7.widget.Toolbar toolbar ,final android.support.v4.view.ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.imgSearch = imgSearch;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }
        /**
         * These public final fields let a screen use each view directly, for example linking tabs
         * to viewpager, without looking the views up by id.
         */
        public final android.widget.ImageView back;
        public final android.widget.ImageView imgSearch;
        public final android.support.design.widget.TabLayout tabs;
        public final android.support.v7.widget.Toolbar toolbar;
        public final android.support.v4.view.ViewPager viewpager;

    @android.support.annotation.NonNull
    public static ActivityOrderManagerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    @Deprecated
    public static ActivityOrderManagerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object component) {
        // Passing R.layout.activity_order_manager lets inflateInternal pick the binding class made
        // for this layout, so the cast holds for it.
        return (ActivityOrderManagerBinding)ViewDataBinding.inflateInternal(inflater,  org.dalvonia.merchantmodule.R.layout.activity_order_manager, root, attachToRoot, component);
    }

    @android.support.annotation.NonNull
    public static ActivityOrderManagerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    @Deprecated
    public static ActivityOrderManagerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable Object component) {
        // A null parent and false mean the inflated tree gets no parent layout parameters and is
        // not attached.
        return (ActivityOrderManagerBinding)ViewDataBinding.inflateInternal(inflater,  org.dalvonia.merchantmodule.R.layout.activity_order_manager, null, false, component);
    }

    /**
     * This binds a view that was already inflated, using the default component.
     */
    public static ActivityOrderManagerBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderManagerBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable Object component) {
        // The layout id is passed so the lookup selects this layout's binding. The cast assumes
        // the view did come from activity_order_manager.
        return (ActivityOrderManagerBinding)bind(component, view,  org.dalvonia.merchantmodule.R.layout.activity_order_manager);
    }
}
