/*
 * Declares the typed handle for the product detail layout. It holds six public final view
 * references, which a subclass fills from the inflated view tree through the protected
 * constructor. The static inflate and bind methods are the entry points. The shorter overloads
 * supply DataBindingUtil's default component and forward to the deprecated ones. Those name
 * R.layout.activity_product_detail and cast the ViewDataBinding result to this type.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.dalvonia.orderprocessmodule.R;

public abstract class ActivityProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgMsg;
    @NonNull
    public final ImageView imgShopCar;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final RelativeLayout relToolbar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager vp;
    /**
     * _localFieldCount tells the parent how many observable fields a subclass tracks. The views
     * are stored unchanged, so callers reach them as fields instead of calling findViewById.
     */
    protected ActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgMsg, ImageView imgShopCar, MagicIndicator indicator, RelativeLayout relToolbar
        , Toolbar toolbar, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMsg = imgMsg;
        this.imgShopCar = imgShopCar;
        this.indicator = indicator;
        this.relToolbar = relToolbar;
        this.toolbar = toolbar;
        this.vp = vp;
    }
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters, following LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityProductDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityProductDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_detail, null, false, bindingComponent);
    }
    public static ActivityProductDetailBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_product_detail instead of inflating a new
        // one. The layout id passed along ties the view to that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is not checked at compile time. It holds only when the binding built for this
        // layout id extends this class.
        return (ActivityProductDetailBinding)bind(bindingComponent, view, R.layout.activity_product_detail);
    }
}
