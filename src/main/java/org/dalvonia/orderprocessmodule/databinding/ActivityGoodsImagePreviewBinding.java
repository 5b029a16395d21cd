/*
 * Holds typed, non-null references to the views of a goods image preview screen: a banner, a share
 * image and five text views. Callers use these fields instead of looking views up by id. A
 * subclass locates each view and passes it in through the protected constructor.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalvonia.viewlibrary.banner.BannerView;

public abstract class ActivityGoodsImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final BannerView banner;
    @NonNull
    public final ImageView imageShare;
    @NonNull
    public final TextView tvEarnMoney;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStock;
    @NonNull
    public final TextView tvTitle;

    /**
     * The first three arguments go straight to the base binding, and the local field count there
     * is the number of observable objects it watches. Each view argument is then stored once in
     * its final field.
     */
    protected ActivityGoodsImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerView banner, ImageView imageShare, TextView tvEarnMoney, TextView tvIndex, TextView tvPrice, TextView tvStock, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.imageShare = imageShare;
        this.tvEarnMoney = tvEarnMoney;
        this.tvIndex = tvIndex;
        this.tvPrice = tvPrice;
        this.tvStock = tvStock;
        this.tvTitle = tvTitle;
    }
}
