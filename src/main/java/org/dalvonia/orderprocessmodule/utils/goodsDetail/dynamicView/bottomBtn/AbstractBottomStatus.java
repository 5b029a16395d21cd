/*
 * Base for the bottom-bar states: it stores the context and goods entity so that each subclass's
 * addView can build its buttons from them.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;

import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;

public abstract class AbstractBottomStatus implements Status {
    protected Context mContext;
    protected GoodsDetailEntity mEntity;

    public AbstractBottomStatus(Context context, GoodsDetailEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
    }
}
