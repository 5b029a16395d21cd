/*
 * Builds the group buy button, which shows the detail price and starts a group purchase. getView
 * inflates the two-line operate layout into root and fillData fills it, so getView must be called
 * first. On click, goods with no spec entries go straight to Utils.groupBuy with quantity 1. Goods
 * with specs open SelectGoodsDialog, set up for a group, so that a spec is picked first.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.SelectGoodsDialog;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.util.Utils;

public class GroupBuyView extends BottomBtn {

    private View root;

    public GroupBuyView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        root = inflater.inflate(R.layout.goods_detail_bottom_operate_btn, mParent, false);
        return root;
    }

    @Override
    protected void fillData() {
        root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_btn_semicircle_right_ff3742));
        TextView t = root.findViewById(R.id.title);
        TextView c = root.findViewById(R.id.content);
        t.setText("发起拼团");
        // Shows the detail price with a ¥ prefix, while GroupSingleBuyView shows the group's buy
        // price, so the two buttons can show different prices.
        c.setText("¥" + mEntity.getList().getDetail().getPrice());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty spec list leaves nothing to choose, so the purchase is requested at
                // once. The trailing "0" and "1" are what set this call apart from the single buy
                // call, which passes null and "".
                if (mEntity.getList().getSpec().size() == 0) {
                    Utils.groupBuy(mContext, mEntity.getList().getDetail().getId(), String.valueOf(1), null, "0", "1");
                } else {
                    SelectGoodsDialog.getInstance(mContext, mEntity, null)
                            .group(new SelectGoodsDialog.GroupParams("1", null))
                            .create("groupStock")
                            .UIStyle(new SelectGoodsDialog.UIStyle(true, null))
                            .show();
                }
            }
        });
    }

}
