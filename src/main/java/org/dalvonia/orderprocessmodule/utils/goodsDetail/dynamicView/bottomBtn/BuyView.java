/*
 * Buy button of the bottom bar that can also show a savings amount taken from distribution_price.
 * getView inflates the shared operate-button layout into root, and fillData fills and wires it.
 * The click path matches BuyNowView, except that the spec dialog gets UIStyle(false, null) instead
 * of UIStyle(true, null).
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.SelectGoodsDialog;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.util.Utils;

public class BuyView extends BottomBtn {
    private View root;

    public BuyView(Context context, GoodsDetailEntity entity) {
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
        root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_btn_semicircle_left_ffa11b));
        title.setText("买");
        String distribution_price = mEntity.getList().getDetail().getDistribution_price();
        // The savings line appears only for a non-empty value that parses above zero. For example,
        // "12.5" shows "省12.5", while "", null or "0.00" hide it. Text that is not a number throws
        // NumberFormatException here.
        if (!TextUtils.isEmpty(distribution_price) && Double.parseDouble(distribution_price) > 0) {
            content.setText("省" + distribution_price);
        } else {
            content.setVisibility(View.GONE);
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntity.getList().getSpec().size() == 0) {
                    Utils.buy(mContext, mEntity.getList().getDetail().getId(), String.valueOf(1), null, mEntity.getList().getDetail().getActivity_type());
                } else {
                    SelectGoodsDialog.getInstance(mContext, mEntity, null)
                            .create(null)
                            .UIStyle(new SelectGoodsDialog.UIStyle(false, null))
                            .show();
                }
            }
        });
    }
}
