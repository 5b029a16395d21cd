package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class GoodsDetailCouponLayoutBinding extends ViewDataBinding {

    protected GoodsDetailCouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
