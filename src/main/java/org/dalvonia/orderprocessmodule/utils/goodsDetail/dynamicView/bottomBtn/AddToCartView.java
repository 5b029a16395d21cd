/*
 * Bottom-bar add-to-cart button. getView inflates the shared operate-button layout into root, and
 * fillData sets a fixed background and title, hides the secondary text and wires the click. A
 * goods item with no specs is added directly with quantity 1, while one with specs opens
 * SelectGoodsDialog so a spec can be picked first.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.SelectGoodsDialog;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.util.Utils;

public class AddToCartView extends BottomBtn {
    private View root;

    public AddToCartView(Context context, GoodsDetailEntity entity) {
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
        title.setText("加入购物车");
        content.setVisibility(View.GONE);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntity.getList().getSpec().size() == 0) {
                    // An empty spec string is passed because there is no spec to choose, and the
                    // quantity is fixed at "1".
                    Utils.addToShopCar(mContext, mEntity.getList().getDetail().getId(), "", String.valueOf(1));
                } else {
                    SelectGoodsDialog.UIStyle style = new SelectGoodsDialog.UIStyle(true, null);
                    // Function "0" matches what SpecView sets alongside its add-to-cart label.
                    style.setFunction("0");
                    SelectGoodsDialog.getInstance(mContext, mEntity, null)
                            .create(null)
                            .UIStyle(style)
                            .show();
                }
            }
        });
    }
}
