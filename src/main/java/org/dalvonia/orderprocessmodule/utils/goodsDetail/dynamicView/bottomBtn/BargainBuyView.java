/*
 * Buy button for the bargain bottom bar. It shows the present price under the title. On click, it
 * buys one unit directly when the goods has no specs, or opens SelectGoodsDialog to choose one.
 * getView must run before fillData, which reads the root it inflates.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.SelectGoodsDialog;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.util.Utils;

public class BargainBuyView extends BottomBtn {
    private View root;

    public BargainBuyView(Context context, GoodsDetailEntity entity) {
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
        root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_btn_semicircle_left_ff858c));
        title.setText("立即购买");
        // The price string is shown as-is after the currency sign; for example, present_price
        // "19.90" displays "¥19.90".
        content.setText("¥" + mEntity.getList().getDetail().getPresent_price());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntity.getList().getSpec().size() == 0) {
                    // Quantity is fixed at "1", the third argument is null and the goods' activity
                    // type is forwarded. These are the same values BuyNowView and BuyView send to
                    // Utils.buy.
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
