/*
 * Builds the sell button, which shows the distribution earnings and shares the goods when tapped.
 * getView inflates the operate layout into root, and fillData sets the title, the earnings line
 * and the click handler on it, so getView must come first.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.util.Utils;

public class SellView extends BottomBtn {

    private View root;

    public SellView(Context context, GoodsDetailEntity entity) {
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
        t.setText("卖");
String distribution_price = mEntity.getList().getDetail().getDistribution_price();
// The earnings line is hidden when the distribution price is empty or not above zero. For example,
// "0" or "0.00" hides it, while "3.5" shows 赚3.5. Writing the test as a negation also hides the
// line when parsing yields NaN.
if (TextUtils.isEmpty(distribution_price) || !(Double.parseDouble(distribution_price) > 0)){
    c.setVisibility(View.GONE);
}else {
    c.setText("赚" + distribution_price);
}

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.share(mContext, mEntity);
            }
        });
    }

}
