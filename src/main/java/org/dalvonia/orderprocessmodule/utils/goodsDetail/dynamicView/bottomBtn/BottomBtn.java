/*
 * Common parent type for the goods detail bottom-bar buttons; it adds nothing to DynamicView
 * beyond forwarding the context and entity.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;

import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.DynamicView;

public abstract class BottomBtn extends DynamicView {
    public BottomBtn(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }
}
