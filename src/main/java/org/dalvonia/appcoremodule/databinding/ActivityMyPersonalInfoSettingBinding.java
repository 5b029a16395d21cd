/*
 * Binds the activity_my_personal_info_setting layout to three typed views: a RecyclerView, a
 * Toolbar and a TextView. The inflate overloads create the views along with the binding, and the
 * bind overloads wrap an existing view tree from this layout. A subclass supplies the views
 * through the protected constructor, and after that the fields never change.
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
import android.widget.TextView;

public abstract class ActivityMyPersonalInfoSettingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvQuit;

    /**
     * The parameters run list, toolbar, tvQuit. Each goes straight into the field of that name, so
     * a subclass must pass the views in this order.
     */
    protected ActivityMyPersonalInfoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list, Toolbar toolbar, TextView tvQuit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
        this.tvQuit = tvQuit;
    }

    @NonNull
    public static ActivityMyPersonalInfoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * All inflate overloads end in inflateInternal with the activity_my_personal_info_setting
     * layout id and return the result cast to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityMyPersonalInfoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyPersonalInfoSettingBinding>inflateInternal(inflater, org.dalvonia.appcoremodule.R.layout.activity_my_personal_info_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyPersonalInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent and false attachToRoot leave it to the caller to put binding.getRoot() into a
     * view hierarchy.
     */
    @NonNull
    @Deprecated
    public static ActivityMyPersonalInfoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyPersonalInfoSettingBinding>inflateInternal(inflater, org.dalvonia.appcoremodule.R.layout.activity_my_personal_info_setting, null, false, component);
    }
    public static ActivityMyPersonalInfoSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an activity_my_personal_info_setting layout, since the lookup is
     * made by that layout id.
     */
    @Deprecated
    public static ActivityMyPersonalInfoSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyPersonalInfoSettingBinding)bind(component, view, org.dalvonia.appcoremodule.R.layout.activity_my_personal_info_setting);
    }
}
