/*
 * Provides typed, non-null access to the thirteen views of the activity_apply_for_after_sales
 * layout. These include a submit button, an instructions field, three LinearLayouts, a
 * RecyclerView and several text views. A subclass resolves the views from the inflated tree and
 * passes them to the protected constructor, and none can be replaced afterward. The inflate and
 * bind overloads all delegate to ViewDataBinding with R.layout.activity_apply_for_after_sales, so
 * the runtime decides which concrete class to instantiate. Overloads without an explicit component
 * fill in DataBindingUtil.getDefaultComponent().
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;

public abstract class ActivityApplyForAfterSalesBinding extends ViewDataBinding {
    /**
     * A Button here, unlike the btn field of ActivityAddressEditBinding, which is a TextView. The
     * layout must declare a Button, or the subclass cast fails.
     */
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etInstructions;
    @NonNull
    public final LinearLayout llApplyForAfterSales;
    @NonNull
    public final LinearLayout llGoodsStatus;
    @NonNull
    public final LinearLayout llReason;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvApplyForAfterSales;
    @NonNull
    public final TextView tvGoodsStatus;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvReason;
    /**
     * A plain TextView. The field itself holds no count and has no link to etInstructions, so any
     * count shown must be written into it by the caller.
     */
    @NonNull
    public final TextView tvWordsnumber;

    /**
     * The parameters are alphabetical by field name. Seven are TextViews and three are
     * LinearLayouts, so a subclass that passes views in the wrong order still compiles but wires
     * them incorrectly.
     */
    protected ActivityApplyForAfterSalesBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText etInstructions, LinearLayout llApplyForAfterSales, LinearLayout llGoodsStatus, LinearLayout llReason, RecyclerView rvView, Toolbar toolbar, TextView tvApplyForAfterSales, TextView tvGoodsStatus, TextView tvMoney, TextView tvNum, TextView tvReason, TextView tvWordsnumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etInstructions = etInstructions;
        this.llApplyForAfterSales = llApplyForAfterSales;
        this.llGoodsStatus = llGoodsStatus;
        this.llReason = llReason;
        this.rvView = rvView;
        this.toolbar = toolbar;
        this.tvApplyForAfterSales = tvApplyForAfterSales;
        this.tvGoodsStatus = tvGoodsStatus;
        this.tvMoney = tvMoney;
        this.tvNum = tvNum;
        this.tvReason = tvReason;
        this.tvWordsnumber = tvWordsnumber;
    }

    @NonNull
    public static ActivityApplyForAfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, attachToRoot chooses between adding the inflated view to root and
        // only borrowing root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyForAfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the XML and, through the runtime, the binding class returned to
        // the generic cast.
        return ViewDataBinding.<ActivityApplyForAfterSalesBinding>inflateInternal(inflater, R.layout.activity_apply_for_after_sales, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityApplyForAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyForAfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to passing a null root with attach false to the four-argument form.
        return ViewDataBinding.<ActivityApplyForAfterSalesBinding>inflateInternal(inflater, R.layout.activity_apply_for_after_sales, null, false, component);
    }

    public static ActivityApplyForAfterSalesBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from activity_apply_for_after_sales, such as an
        // activity's content view, without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApplyForAfterSalesBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to create for the view. The cast expects
        // it to be this class's subclass.
        return (ActivityApplyForAfterSalesBinding)bind(component, view, R.layout.activity_apply_for_after_sales);
    }
}
