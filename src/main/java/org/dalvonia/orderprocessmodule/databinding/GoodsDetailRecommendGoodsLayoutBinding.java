/*
 * Binds a layout holding one RecyclerView, exposed as the final field rvProduct, which the
 * constructor sets once after handing the binding component, root view and local field count to
 * ViewDataBinding.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class GoodsDetailRecommendGoodsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvProduct;

    protected GoodsDetailRecommendGoodsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvProduct) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvProduct = rvProduct;
    }
}
