/*
 * Builds the single buy button for group goods, priced from the group's buy price. getView
 * inflates the operate layout into root and fillData fills it, so getView must come before
 * fillData. A click buys one unit directly when the goods has no spec entries. Otherwise it opens
 * SelectGoodsDialog with empty group parameters so that a spec is chosen first.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.SelectGoodsDialog;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.util.Utils;

public class GroupSingleBuyView extends BottomBtn {

    private View root;

    public GroupSingleBuyView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        root = inflater.inflate(R.layout.goods_detail_bottom_operate_btn, mParent, false);
        return root;
    }

    @Override
    protected void fillData() {
        root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_btn_semicircle_left_ff858c));
        TextView t = root.findViewById(R.id.title);
        TextView c = root.findViewById(R.id.content);
        t.setText("单独购买");
        // Reads the price from the group data rather than from the detail.
        c.setText("¥" + mEntity.getList().getGroup().getBuyPrice());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntity.getList().getSpec().size() == 0) {
                    // Compared with GroupBuyView's direct call, only the last two arguments
                    // differ: null and "" here, "0" and "1" there.
                    Utils.groupBuy(mContext, mEntity.getList().getDetail().getId(), String.valueOf(1), null, null, "");
                } else {
                    // The dialog gets GroupParams with "" and create(null), where GroupBuyView
                    // passes "1" and "groupStock".
                    SelectGoodsDialog.getInstance(mContext, mEntity, null)
                            .group(new SelectGoodsDialog.GroupParams("", null))
                            .create(null)
                            .UIStyle(new SelectGoodsDialog.UIStyle(true, null))
                            .show();
                }
            }
        });
    }

}
