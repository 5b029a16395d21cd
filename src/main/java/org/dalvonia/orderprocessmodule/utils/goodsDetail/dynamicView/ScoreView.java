/*
 * Shows the score given for the goods in a layout bound from goods_detail_score_layout, taking the
 * value from the entity's detail. getView inflates and stores the binding that fillData writes to,
 * so getView must run first.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailScoreLayoutBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;

public class ScoreView extends DynamicView {
    private GoodsDetailScoreLayoutBinding binding;

    public ScoreView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.goods_detail_score_layout, mParent, false);
        return binding.getRoot();
    }

    @Override
    protected void fillData() {
        binding.tvIntegral.setText(mEntity.getList().getDetail().getGive_score());
    }
}
