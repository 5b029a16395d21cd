/*
 * Abstract binding for the goods service layout that exposes a LinearLayout container and a
 * RecyclerView as public final fields. The subclass passes them in that order, taken from slots 1
 * and 2 of its mapped array.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class GoodsDetailServiceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llGoodsService;
    @NonNull
    public final RecyclerView rvGoodsService;

    protected GoodsDetailServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llGoodsService, RecyclerView rvGoodsService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGoodsService = llGoodsService;
        this.rvGoodsService = rvGoodsService;
    }
}
