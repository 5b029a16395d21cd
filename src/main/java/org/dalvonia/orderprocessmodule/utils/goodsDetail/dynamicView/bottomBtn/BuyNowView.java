/*
 * Immediate-purchase button of the bottom bar. getView inflates the shared operate-button layout
 * into root, and fillData sets a right-rounded background and the title and hides the secondary
 * text. Clicking buys one unit straight away when the goods has no specs. Otherwise it opens
 * SelectGoodsDialog styled with UIStyle(true, null), the same style BargainBuyView uses.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.SelectGoodsDialog;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.util.Utils;

public class BuyNowView extends BottomBtn {
    private View root;

    public BuyNowView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        root = inflater.inflate(R.layout.goods_detail_bottom_operate_btn, mParent, false);
        return root;
    }

    @Override
    protected void fillData() {
        TextView title = root.findViewById(R.id.title);
        TextView content = root.findViewById(R.id.content);
        root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_btn_semicircle_right_ff3742));
        title.setText("立即购买");
        content.setVisibility(View.GONE);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty spec list skips the dialog, since there is nothing to pick.
                if (mEntity.getList().getSpec().size() == 0) {
                    Utils.buy(mContext, mEntity.getList().getDetail().getId(), String.valueOf(1), null, mEntity.getList().getDetail().getActivity_type());
                } else {
                    SelectGoodsDialog.getInstance(mContext, mEntity, null)
                            .create(null)
                            .UIStyle(new SelectGoodsDialog.UIStyle(true, null))
                            .show();
                }
            }
        });
    }
}
