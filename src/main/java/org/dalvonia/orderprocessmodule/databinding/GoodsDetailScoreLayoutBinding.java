/*
 * Abstract binding for the score layout that holds its single TextView as a public final field,
 * filled by the subclass constructor from the mapped view array.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class GoodsDetailScoreLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvIntegral;

    protected GoodsDetailScoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvIntegral) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIntegral = tvIntegral;
    }
}
