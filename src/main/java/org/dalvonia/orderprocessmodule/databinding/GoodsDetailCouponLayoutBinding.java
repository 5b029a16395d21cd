/*
 * Abstract binding that holds a typed reference to the coupon layout's single TextView, which the
 * subclass constructor finds in the inflated view tree and passes in once.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class GoodsDetailCouponLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCoupon;

    protected GoodsDetailCouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCoupon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCoupon = tvCoupon;
    }
}
