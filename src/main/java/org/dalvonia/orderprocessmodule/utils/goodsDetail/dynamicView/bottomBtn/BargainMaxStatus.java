/*
 * Lays out the bargain bottom bar in its max state. Customer service comes first, then shelve for
 * shopkeepers or collect for everyone else, then one wide purchase button labelled with the
 * entity's present price. Each child has zero width and a layout weight, so weights 1, 1 and 5
 * split the bar into 1/7, 1/7 and 5/7.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.other.UserUtil;

public class BargainMaxStatus extends AbstractBottomStatus {

    public BargainMaxStatus(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public void addView(ViewGroup parent) {
        new CustomerServiceView(mContext, mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1), -1);
        if (UserUtil.isShopKeeper(mContext)) {
            new ShelveView(mContext, mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1), -1);
        } else {
            new CollectView(mContext, mEntity).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1), -1);
        }
        // For example, present_price "9.9" gives the label "底价¥9.9购买".
        new SingleBtnBottomView(mContext, mEntity, "底价¥" + mEntity.getList().getDetail().getPresent_price() + "购买", null).attachToContainer(parent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 5), -1);
    }
}
