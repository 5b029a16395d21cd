/*
 * Exposes a layout's text view btn and RecyclerView rvList as public final fields, filled once
 * through the protected constructor by a subclass that has located them.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class DialogGoodsServiceBinding extends ViewDataBinding {
    @NonNull
    public final TextView btn;
    @NonNull
    public final RecyclerView rvList;

    /**
     * The views are stored only after ViewDataBinding has received the component, root and field
     * count.
     */
    protected DialogGoodsServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btn, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.rvList = rvList;
    }
}
