/*
 * Exposes fixed, non-null references to the views of the activity_address layout, along with
 * static methods that create or attach the binding. Every inflate overload ends in inflateInternal
 * with R.layout.activity_address. Every bind overload ends in ViewDataBinding.bind with that same
 * id, so the data binding runtime chooses and builds the concrete subclass. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() before delegating.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;

public abstract class ActivityAddressBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linAddaddress;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvNoData;

    /**
     * Stores each view exactly as the subclass passes it. The casts from the mapped view array
     * happen in the subclass, so a layout whose view types differ from these fields fails there
     * with a ClassCastException.
     */
    protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linAddaddress, RecyclerView recyclerview, RelativeLayout relTop, SwipeRefreshLayout swipe, Toolbar toolbar, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linAddaddress = linAddaddress;
        this.recyclerview = recyclerview;
        this.relTop = relTop;
        this.swipe = swipe;
        this.toolbar = toolbar;
        this.tvNoData = tvNoData;
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters and
        // the inflated view is not added to it. With true, the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects both the XML to inflate and the binding class the runtime creates.
        // The generic result assumes that class extends this one.
        return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false yields a detached root whose layout params are not
        // resolved against any parent.
        return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
    }

    public static ActivityAddressBinding bind(@NonNull View view) {
        // For a view tree that already exists, whose top view must come from activity_address.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to build for the view. The cast assumes
        // the runtime returns this class's subclass for that id.
        return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
    }
}
