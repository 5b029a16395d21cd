/*
 * Abstract binding for the order confirmation bottom section. It exposes two CheckBoxes, two
 * RelativeLayouts and three TextViews as public final fields. The subclass fills them from a
 * mapped array in the alphabetical order of this constructor's parameters. As a result, integral
 * and invoice views of the same type sit side by side in the parameter list.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ItemConfirmBottomBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbxIntegral;
    @NonNull
    public final CheckBox cbxInvoice;
    @NonNull
    public final RelativeLayout rlIntegral;
    @NonNull
    public final RelativeLayout rlInvoice;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvInvoiceTitle;
    @NonNull
    public final TextView tvInvoiceType;

    protected ItemConfirmBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbxIntegral, CheckBox cbxInvoice, RelativeLayout rlIntegral, RelativeLayout rlInvoice, TextView tvIntegral, TextView tvInvoiceTitle, TextView tvInvoiceType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbxIntegral = cbxIntegral;
        this.cbxInvoice = cbxInvoice;
        this.rlIntegral = rlIntegral;
        this.rlInvoice = rlInvoice;
        this.tvIntegral = tvIntegral;
        this.tvInvoiceTitle = tvInvoiceTitle;
        this.tvInvoiceType = tvInvoiceType;
    }
}
