/*
 * Fills the bottom bar with customer service, shelve, buy and sell buttons, in that left-to-right
 * order.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;

public class ShopOwnerStatus extends AbstractBottomStatus {

    public ShopOwnerStatus(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public void addView(ViewGroup parent) {
        // Each button has zero width and a weight, so a horizontal row splits 1:1:2.5:2.5. Of the
        // 7 units, buy and sell each take 2.5, about 36% of the width.
        new CustomerServiceView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f), -1);
        new ShelveView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f), -1);
        new BuyView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.5f), -1);
        new SellView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.5f), -1);
    }

}
