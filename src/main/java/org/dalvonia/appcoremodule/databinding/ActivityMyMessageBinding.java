/*
 * Binds the activity_my_message layout to 37 typed view fields, so callers can reach each view
 * without looking it up by id. The inflate overloads create the views and the binding together.
 * The bind overloads wrap a view tree that was already inflated from this layout. All of them go
 * through ViewDataBinding, using either the default binding component or one passed in. A subclass
 * supplies the views through the protected constructor. After that, every field is final and keeps
 * the same view for the life of the binding.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Abstract, so instances come only from a subclass that supplies the views; callers can work with
 * this type and its public fields alone.
 */
public abstract class ActivityMyMessageBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bargain;
    @NonNull
    public final RelativeLayout charge;
    @NonNull
    public final RelativeLayout group;
    @NonNull
    public final ImageView ivChatOnline1;
    @NonNull
    public final ImageView ivChatOnline11;
    @NonNull
    public final ImageView ivChatOnline111;
    @NonNull
    public final ImageView ivMyBargainMessage;
    @NonNull
    public final ImageView ivMyChargeMessage;
    @NonNull
    public final ImageView ivMyGroupMessage;
    @NonNull
    public final ImageView ivMyPropertyMessage;
    @NonNull
    public final ImageView ivOnline;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final ImageView ivSystem;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llService;
    @NonNull
    public final LinearLayout llShowStatus;
    @NonNull
    public final RelativeLayout mailProperty;
    @NonNull
    public final RelativeLayout rlFans;
    @NonNull
    public final RelativeLayout rlGoods;
    @NonNull
    public final RelativeLayout rlLogistics;
    @NonNull
    public final RelativeLayout rlOnline;
    @NonNull
    public final RelativeLayout rlService;
    @NonNull
    public final RelativeLayout rlSystem;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final TextView tvBargainMsg;
    @NonNull
    public final TextView tvChargeMsg;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvGoods;
    @NonNull
    public final TextView tvGroup;
    @NonNull
    public final TextView tvLogistics;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOnline;
    @NonNull
    public final TextView tvProperty;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvSystem;

    /**
     * The views arrive in alphabetical order of their field names, and each one goes straight into
     * the field of the same name. Many parameters share a type. Swapping two RelativeLayouts or
     * two TextViews still compiles, but each field would then point at the other's view, so any
     * subclass call must keep this exact order.
     */
    protected ActivityMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout bargain, RelativeLayout charge, RelativeLayout group, ImageView ivChatOnline1
        , ImageView ivChatOnline11, ImageView ivChatOnline111, ImageView ivMyBargainMessage, ImageView ivMyChargeMessage
        , ImageView ivMyGroupMessage, ImageView ivMyPropertyMessage, ImageView ivOnline, ImageView ivService
        , ImageView ivSystem, View line, LinearLayout llService, LinearLayout llShowStatus
        , RelativeLayout mailProperty, RelativeLayout rlFans, RelativeLayout rlGoods, RelativeLayout rlLogistics
        , RelativeLayout rlOnline, RelativeLayout rlService, RelativeLayout rlSystem, ScrollView scrollView
        , Toolbar toolbar, RelativeLayout top, TextView tvBargainMsg, TextView tvChargeMsg
        , TextView tvFans, TextView tvGoods, TextView tvGroup, TextView tvLogistics
        , TextView tvName, TextView tvOnline, TextView tvProperty, TextView tvService
        , TextView tvSystem) {
        // Java requires this call before any field is assigned; it gives ViewDataBinding the
        // component, the root view and how many observable local fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bargain = bargain;
        this.charge = charge;
        this.group = group;
        this.ivChatOnline1 = ivChatOnline1;
        this.ivChatOnline11 = ivChatOnline11;
        this.ivChatOnline111 = ivChatOnline111;
        this.ivMyBargainMessage = ivMyBargainMessage;
        this.ivMyChargeMessage = ivMyChargeMessage;
        this.ivMyGroupMessage = ivMyGroupMessage;
        this.ivMyPropertyMessage = ivMyPropertyMessage;
        this.ivOnline = ivOnline;
        this.ivService = ivService;
        this.ivSystem = ivSystem;
        this.line = line;
        this.llService = llService;
        this.llShowStatus = llShowStatus;
        this.mailProperty = mailProperty;
        this.rlFans = rlFans;
        this.rlGoods = rlGoods;
        this.rlLogistics = rlLogistics;
        this.rlOnline = rlOnline;
        this.rlService = rlService;
        this.rlSystem = rlSystem;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.top = top;
        this.tvBargainMsg = tvBargainMsg;
        this.tvChargeMsg = tvChargeMsg;
        this.tvFans = tvFans;
        this.tvGoods = tvGoods;
        this.tvGroup = tvGroup;
        this.tvLogistics = tvLogistics;
        this.tvName = tvName;
        this.tvOnline = tvOnline;
        this.tvProperty = tvProperty;
        this.tvService = tvService;
        this.tvSystem = tvSystem;
    }

    /**
     * Uses whatever default component DataBindingUtil currently holds. attachToRoot has its usual
     * LayoutInflater meaning and has no effect when root is null.
     */
    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends here: the layout id is fixed to activity_my_message, and
     * inflateInternal returns the binding cast to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, org.dalvonia.appcoremodule.R.layout.activity_my_message, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent and false attachToRoot leave the caller responsible for placing
     * binding.getRoot() in a view hierarchy.
     */
    @NonNull
    @Deprecated
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, org.dalvonia.appcoremodule.R.layout.activity_my_message, null, false, component);
    }
    /**
     * For a view tree already inflated from activity_my_message; uses the default component.
     */
    public static ActivityMyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on view being the root of an activity_my_message layout, because the lookup
     * is made by that layout id.
     */
    @Deprecated
    public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyMessageBinding)bind(component, view, org.dalvonia.appcoremodule.R.layout.activity_my_message);
    }
}
