/*
 * Abstract binding that exposes fourteen named views of the goods detail dialog layout as public
 * final fields, so callers reach them without findViewById. The subclass must pass them in this
 * constructor's fixed parameter order. Swapping two arguments of the same type, such as two
 * TextViews, still compiles but points a field at the wrong view.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class GoodsDetailMainDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout LinTwo;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final TextView etNum;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout linCount;
    @NonNull
    public final LinearLayout specContainer;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvAddShopCar;
    @NonNull
    public final TextView tvBuyNow;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvReduce;
    @NonNull
    public final TextView tvSelectSpec;

    /**
     * Parameters follow the ASCII-sorted order of the field names, with LinTwo first because of
     * its capital letter, not the slot order the subclass uses. The subclass passes 0 for
     * _localFieldCount because no observable fields are tracked.
     */
    protected GoodsDetailMainDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout LinTwo, ImageView btnClose, TextView btnOk, TextView etNum, ImageView image, LinearLayout linCount, LinearLayout specContainer, TextView tvAdd, TextView tvAddShopCar, TextView tvBuyNow, TextView tvNum, TextView tvPrice, TextView tvReduce, TextView tvSelectSpec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LinTwo = LinTwo;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.etNum = etNum;
        this.image = image;
        this.linCount = linCount;
        this.specContainer = specContainer;
        this.tvAdd = tvAdd;
        this.tvAddShopCar = tvAddShopCar;
        this.tvBuyNow = tvBuyNow;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
        this.tvReduce = tvReduce;
        this.tvSelectSpec = tvSelectSpec;
    }
}
