/*
 * Fills the bottom bar with customer service, collect, add to cart and buy now buttons, in that
 * left-to-right order.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;

public class NormalBottomStatus extends AbstractBottomStatus {

    public NormalBottomStatus(Context context,GoodsDetailEntity entity) {
        super(context,entity);
    }

    @Override
    public void addView(ViewGroup parent) {
        // Zero widths with weights 1, 1, 2.5 and 2.5 split a horizontal row by a 7-unit total. In
        // a 350 px bar, the icon buttons get 50 px each and the cart and buy buttons 125 px each.
        new CustomerServiceView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f), -1);
        new CollectView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f), -1);
        new AddToCartView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.5f), -1);
        new BuyNowView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.5f), -1);
    }

}
