/*
 * Holds typed references to the six views of a screen: a submit Button, a number EditText, an
 * ImageView, a company LinearLayout with its TextView, and a toolbar. A subclass locates these in
 * the inflated layout and passes them to the protected constructor, which sets up ViewDataBinding
 * with the root and then fills each final field.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityCourierNumberBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final ImageView ivSm;
    @NonNull
    public final LinearLayout llCourierCompany;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCourierCompany;

    protected ActivityCourierNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText etNum, ImageView ivSm, LinearLayout llCourierCompany, Toolbar toolbar, TextView tvCourierCompany) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etNum = etNum;
        this.ivSm = ivSm;
        this.llCourierCompany = llCourierCompany;
        this.toolbar = toolbar;
        this.tvCourierCompany = tvCourierCompany;
    }
}
