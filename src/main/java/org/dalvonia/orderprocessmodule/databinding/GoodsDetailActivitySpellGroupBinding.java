/*
 * Exposes four views of one layout as public final fields: the LinearLayout llGroupMore, the
 * RecyclerView rvList and the text views tvArrows and tvNum. They are assigned only in the
 * protected constructor, which first forwards the binding component, root and observed-field count
 * to ViewDataBinding.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class GoodsDetailActivitySpellGroupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llGroupMore;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvArrows;
    @NonNull
    public final TextView tvNum;

    protected GoodsDetailActivitySpellGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llGroupMore, RecyclerView rvList, TextView tvArrows, TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGroupMore = llGroupMore;
        this.rvList = rvList;
        this.tvArrows = tvArrows;
        this.tvNum = tvNum;
    }
}
