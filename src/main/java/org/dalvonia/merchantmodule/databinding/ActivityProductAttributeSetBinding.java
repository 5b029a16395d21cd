/*
 * Gives typed access to the activity_product_attribute_set layout's button, RecyclerView and
 * Toolbar, with static methods to inflate or bind that layout. Overloads without a component pass
 * DataBindingUtil's default component on. The remaining overloads give ViewDataBinding the layout
 * id, so the returned concrete binding can be cast to this class. The view fields are filled only
 * by the protected constructor.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityProductAttributeSetBinding extends ViewDataBinding {
    /**
     * A subclass passes the three views found in the inflated tree, plus its observed-field count
     * for ViewDataBinding.
     */
    protected ActivityProductAttributeSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,final android.widget.Button btnOk ,final android.support.v7.widget.RecyclerView rvView ,final android.support.v7.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.rvView = rvView;
        this.toolbar = toolbar;
    }
        /**
         * The fields are final and public, so a caller reads btnOk, rvView or toolbar straight
         * from the binding, and the references never change after construction.
         */
        public final android.widget.Button btnOk;
        public final android.support.v7.widget.RecyclerView rvView;
        public final android.support.v7.widget.Toolbar toolbar;

    @android.support.annotation.NonNull
    public static ActivityProductAttributeSetBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    @Deprecated
    public static ActivityProductAttributeSetBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object component) {
        // The layout id selects the binding class that inflateInternal builds, so the cast matches
        // the activity_product_attribute_set layout.
        return (ActivityProductAttributeSetBinding)ViewDataBinding.inflateInternal(inflater,  org.dalvonia.merchantmodule.R.layout.activity_product_attribute_set, root, attachToRoot, component);
    }

    @android.support.annotation.NonNull
    public static ActivityProductAttributeSetBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    @Deprecated
    public static ActivityProductAttributeSetBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable Object component) {
        // A null parent with false leaves the new tree detached and without parent layout
        // parameters.
        return (ActivityProductAttributeSetBinding)ViewDataBinding.inflateInternal(inflater,  org.dalvonia.merchantmodule.R.layout.activity_product_attribute_set, null, false, component);
    }

    /**
     * This binds an already inflated view through the default component.
     */
    public static ActivityProductAttributeSetBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProductAttributeSetBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable Object component) {
        // The lookup is keyed by this layout id, and the cast assumes the view was inflated from
        // activity_product_attribute_set.
        return (ActivityProductAttributeSetBinding)bind(component, view,  org.dalvonia.merchantmodule.R.layout.activity_product_attribute_set);
    }
}
