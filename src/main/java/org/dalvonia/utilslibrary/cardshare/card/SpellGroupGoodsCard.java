/*
 * Fills the spell_group_card layout with the price, a struck-through original price and the title,
 * with no activity label.
 */
package org.dalvonia.utilslibrary.cardshare.card;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;

/**
 * 拼团商品分享卡片
 */
public class SpellGroupGoodsCard extends GoodsCard {

    public SpellGroupGoodsCard(Context context, GoodsCardParam param) {
        super(context, param);
    }

    @Override
    protected View fillExtraData(GoodsCardParam param) {
        View subView = View.inflate(context, R.layout.spell_group_card, null);
        TextView tvPrice = (TextView) subView.findViewById(R.id.tv_price);
        TextView tvOPrice = (TextView) subView.findViewById(R.id.tv_oprice);
        TextView tvTitle = (TextView) subView.findViewById(R.id.tv_title);
        // Unlike NormalGoodsCard, the ¥ sign is always prepended, without checking whether the
        // price already contains one.
        tvPrice.setText("¥" + param.price);
        tvOPrice.setText("¥" + param.oprice);
        tvOPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // An empty original price hides the struck-through view.
        tvOPrice.setVisibility(param.oprice.equals("") ? View.GONE : View.VISIBLE);
        tvTitle.setText(param.shareTitle);
        return subView;
    }
}
