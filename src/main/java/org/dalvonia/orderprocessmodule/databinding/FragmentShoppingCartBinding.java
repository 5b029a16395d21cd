/*
 * Gives typed, non-null references to the 21 views of the fragment_shopping_cart layout. Among
 * them are a Toolbar, a SwipeRefreshLayout, an ExpandableListView, a CheckBox, two plain Views and
 * many TextViews and RelativeLayouts. Static factories either inflate the layout or find the
 * binding on an already-inflated view. Overloads without a component fill in DataBindingUtil's
 * default one and forward to the overload that takes it, which passes
 * R.layout.fragment_shopping_cart to ViewDataBinding. The protected constructor only stores the
 * views it receives in final fields, so a subclass must resolve them first.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;

public abstract class FragmentShoppingCartBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar bar;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final TextView btnEmpty;
    @NonNull
    public final TextView btnTotalNumber;
    @NonNull
    public final CheckBox checkboxAll;
    @NonNull
    public final TextView editAll;
    @NonNull
    public final ExpandableListView expandlist;
    /**
     * Declared as plain View, as is linLine, so only View methods are available without a cast.
     */
    @NonNull
    public final View groupLine;
    @NonNull
    public final ImageView img;
    @NonNull
    public final RelativeLayout lin;
    @NonNull
    public final LinearLayout linBottom;
    @NonNull
    public final View linLine;
    @NonNull
    public final RelativeLayout relCenter;
    @NonNull
    public final RelativeLayout relEdit;
    @NonNull
    public final RelativeLayout relNomal;
    @NonNull
    public final RelativeLayout relTop;
    /**
     * Uses the v4 support SwipeRefreshLayout, unlike the viewlibrary RefreshLayout in the other
     * layouts of this package.
     */
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvFreightTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Views must be passed in exactly this order, which is sorted by field name. Adjacent
     * parameters often share a type, such as the four RelativeLayouts from relCenter to relTop or
     * the closing TextViews, so a swapped argument compiles and silently puts the wrong view in a
     * field.
     */
    protected FragmentShoppingCartBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            Toolbar bar,
            TextView btnDelete,
            TextView btnEmpty,
            TextView btnTotalNumber,
            CheckBox checkboxAll,
            TextView editAll,
            ExpandableListView expandlist,
            View groupLine,
            ImageView img,
            RelativeLayout lin,
            LinearLayout linBottom,
            View linLine,
            RelativeLayout relCenter,
            RelativeLayout relEdit,
            RelativeLayout relNomal,
            RelativeLayout relTop,
            SwipeRefreshLayout swipe,
            TextView tv,
            TextView tvFreightTips,
            TextView tvTitle,
            TextView tvTotalPrice) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.btnDelete = btnDelete;
        this.btnEmpty = btnEmpty;
        this.btnTotalNumber = btnTotalNumber;
        this.checkboxAll = checkboxAll;
        this.editAll = editAll;
        this.expandlist = expandlist;
        this.groupLine = groupLine;
        this.img = img;
        this.lin = lin;
        this.linBottom = linBottom;
        this.linLine = linLine;
        this.relCenter = relCenter;
        this.relEdit = relEdit;
        this.relNomal = relNomal;
        this.relTop = relTop;
        this.swipe = swipe;
        this.tv = tv;
        this.tvFreightTips = tvFreightTips;
        this.tvTitle = tvTitle;
        this.tvTotalPrice = tvTotalPrice;
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_shopping_cart under root and returns the
        // binding created for that layout.
        return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the binding's root view
        // to a container and the root gets no parent layout parameters.
        return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, null, false, component);
    }

    public static FragmentShoppingCartBinding bind(@NonNull View view) {
        // Same lookup as the two-argument bind, with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for this layout id on an existing view; the cast narrows the base
        // ViewDataBinding result.
        return (FragmentShoppingCartBinding)bind(component, view, R.layout.fragment_shopping_cart);
    }
}
