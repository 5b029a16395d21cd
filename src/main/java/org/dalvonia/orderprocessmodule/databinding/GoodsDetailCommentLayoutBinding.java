/*
 * Keeps a typed reference to one text view, tvCommentMore, of a data-bound layout; it is set once
 * by the protected constructor after the subclass has located it.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class GoodsDetailCommentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCommentMore;

    protected GoodsDetailCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCommentMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCommentMore = tvCommentMore;
    }
}
