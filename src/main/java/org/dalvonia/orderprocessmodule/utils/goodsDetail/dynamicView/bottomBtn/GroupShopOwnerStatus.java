/*
 * Fills the bottom bar with customer service, shelve, single buy and group buy buttons. It matches
 * GroupNotShopOwnerStatus except that ShelveView takes the place of the collect button.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;

public class GroupShopOwnerStatus extends AbstractBottomStatus {

    public GroupShopOwnerStatus(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public void addView(ViewGroup parent) {
        // Zero widths with weights 1, 1, 2.5 and 2.5 share the row out of 7 units: the two icon
        // buttons take 1/7 each and the two buy buttons 2.5/7 each, about 36% apiece.
        new CustomerServiceView(mContext, mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f), -1);
        new ShelveView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f), -1);
        new GroupSingleBuyView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.5f), -1);
        new GroupBuyView(mContext,mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.5f), -1);
    }

}
