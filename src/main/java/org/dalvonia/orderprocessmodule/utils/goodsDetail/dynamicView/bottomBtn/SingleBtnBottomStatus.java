/*
 * Fills the bottom bar with a single SingleBtnBottomView spanning the whole parent, passing on the
 * optional text and background given to the constructor.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;

public class SingleBtnBottomStatus extends AbstractBottomStatus {

    /**
     * Either value may be null, in which case SingleBtnBottomView keeps its default label or
     * background.
     */
    private String text;
    private Drawable bg;

    public SingleBtnBottomStatus(Context context, GoodsDetailEntity entity, String text, Drawable bg) {
        super(context, entity);
        this.text = text;
        this.bg = bg;
    }

    @Override
    public void addView(ViewGroup parent) {
        // MATCH_PARENT in both dimensions, so no weight is needed.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        new SingleBtnBottomView(mContext, mEntity, text, bg).attachToContainer(parent, params,-1);
    }

}
