/*
 * Fills the bottom bar with four buttons, added left to right: customer service, collect, single
 * buy and group buy.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;

public class GroupNotShopOwnerStatus extends AbstractBottomStatus {

    public GroupNotShopOwnerStatus(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public void addView(ViewGroup parent) {
        // Each child has zero width and a weight, so a horizontal LinearLayout splits the row by
        // weight: 1+1+2.5+2.5 = 7 units. In a 700 px bar, each icon button gets 100 px and each
        // buy button 250 px.
        new CustomerServiceView(mContext, mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f), -1);
        new CollectView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f), -1);
        new GroupSingleBuyView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.5f), -1);
        new GroupBuyView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.5f), -1);
    }

}
