/*
 * Abstract binding for the order confirmation address header. It exposes the llAddress row, the
 * tvAddress, tvNamePhone and tvNew text views, and the rvList RecyclerView as public final fields.
 * The subclass supplies them from its mapped array in this constructor's alphabetical parameter
 * order.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class HeadConfirmOrderAdressItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvNamePhone;
    @NonNull
    public final TextView tvNew;

    protected HeadConfirmOrderAdressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAddress, RecyclerView rvList, TextView tvAddress, TextView tvNamePhone, TextView tvNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAddress = llAddress;
        this.rvList = rvList;
        this.tvAddress = tvAddress;
        this.tvNamePhone = tvNamePhone;
        this.tvNew = tvNew;
    }
}
