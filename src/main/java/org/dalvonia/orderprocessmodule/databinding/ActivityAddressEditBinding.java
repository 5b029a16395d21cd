/*
 * Gives typed, non-null access to the thirteen views of the activity_address_edit layout: text
 * fields, delete icons, a custom switch, a toolbar and the root container. Views reach the
 * protected constructor from a subclass, and the fields are final from then on. The inflate and
 * bind overloads all resolve R.layout.activity_address_edit through ViewDataBinding, letting the
 * data binding runtime pick the concrete class. Calls without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.viewlibrary.SimpleSwitchButton;

public abstract class ActivityAddressEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView btn;
    @NonNull
    public final EditText etAddressDetail;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etProvince;
    @NonNull
    public final ImageView imgDeleteName;
    @NonNull
    public final ImageView imgDeletePhone;
    /**
     * In ActivityAddressEditBindingImpl this field receives bindings[0], the root of the inflated
     * tree, so it is the same view as getRoot().
     */
    @NonNull
    public final RelativeLayout lin;
    @NonNull
    public final LinearLayout linProvice;
    @NonNull
    public final LinearLayout llDefaultAddress;
    /**
     * A switch type from org.dalvonia.viewlibrary. The layout must declare this exact class, or
     * the subclass cast fails.
     */
    @NonNull
    public final SimpleSwitchButton sw;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvSelectContacts;

    /**
     * The parameter order is alphabetical by field name and must line up with the argument order
     * used in ActivityAddressEditBindingImpl. Swapping two parameters of the same type, such as
     * etName and etPhone, would compile but attach the wrong views.
     */
    protected ActivityAddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btn, EditText etAddressDetail, EditText etName, EditText etPhone, EditText etProvince, ImageView imgDeleteName, ImageView imgDeletePhone, RelativeLayout lin, LinearLayout linProvice, LinearLayout llDefaultAddress, SimpleSwitchButton sw, Toolbar toolbar, TextView tvSelectContacts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.etAddressDetail = etAddressDetail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etProvince = etProvince;
        this.imgDeleteName = imgDeleteName;
        this.imgDeletePhone = imgDeletePhone;
        this.lin = lin;
        this.linProvice = linProvice;
        this.llDefaultAddress = llDefaultAddress;
        this.sw = sw;
        this.toolbar = toolbar;
        this.tvSelectContacts = tvSelectContacts;
    }

    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, attachToRoot decides whether the inflated view is added to it or
        // only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which XML is inflated and which binding class the runtime returns
        // for the generic cast.
        return ViewDataBinding.<ActivityAddressEditBinding>inflateInternal(inflater, R.layout.activity_address_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout params are not resolved against a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the three-argument form with null and false.
        return ViewDataBinding.<ActivityAddressEditBinding>inflateInternal(inflater, R.layout.activity_address_edit, null, false, component);
    }

    public static ActivityAddressEditBinding bind(@NonNull View view) {
        // Binds a tree that was already inflated from activity_address_edit, for example by
        // setContentView, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddressEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to construct. The cast assumes it is this
        // class's subclass.
        return (ActivityAddressEditBinding)bind(component, view, R.layout.activity_address_edit);
    }
}
