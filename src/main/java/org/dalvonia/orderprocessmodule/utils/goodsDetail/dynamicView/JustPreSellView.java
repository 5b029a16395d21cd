/*
 * Shows the presell description of a goods detail as a red banner TextView with white text, built
 * in code rather than from a layout. getView must run before fillData.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class JustPreSellView extends DynamicView {
    private TextView root;

    public JustPreSellView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        root = new TextView(mContext);
        root.setBackground(new ColorDrawable(Color.parseColor("#FFFF3742")));
        root.setMinHeight(CommonUtil.dip2px(mContext,36));
        int padding = CommonUtil.dip2px(mContext,12);
        root.setPadding(padding,0,padding,0);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setTextColor(Color.WHITE);
        return root;
    }

    @Override
    protected void fillData() {
        // The pattern "\\n" is a backslash followed by n, so the literal two-character sequences
        // are removed, not real line breaks.
        root.setText(mEntity.getList().getDetail().getPresell_detail().replace("\\n",""));
    }
}
