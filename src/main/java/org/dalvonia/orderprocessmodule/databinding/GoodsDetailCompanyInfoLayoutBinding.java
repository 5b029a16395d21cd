/*
 * Exposes three views of one layout as final fields: the image view ivCompanyLogo and the text
 * views tvCompanyName and tvEnterShop. The protected constructor stores them in that order after
 * passing the binding component, root and observed-field count to ViewDataBinding.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class GoodsDetailCompanyInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCompanyLogo;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvEnterShop;

    protected GoodsDetailCompanyInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCompanyLogo, TextView tvCompanyName, TextView tvEnterShop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCompanyLogo = ivCompanyLogo;
        this.tvCompanyName = tvCompanyName;
        this.tvEnterShop = tvEnterShop;
    }
}
