/*
 * Builds the bargain strip. getView inflates the layout without attaching it to the inherited
 * parent and keeps the root. fillData needs that root, so it must follow getView; it sets a status
 * line by bargain code and a price line.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;

/**
 * Bargain strip for the bargain states 24001 (not started), 24002 (bargaining) and 24003 (floor
 * price reached): the state and the price bargained to, against the goods' price.
 */
public class BargainView extends DynamicView {
    private View root;

    public BargainView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        root = inflater.inflate(R.layout.goods_detail_bargain_layout, mParent, false);
        return root;
    }

    @Override
    protected void fillData() {
        TextView title = root.findViewById(R.id.tv_bargain_title);
        TextView price = root.findViewById(R.id.tv_bargain_price);
        GoodsDetailEntity.ListBean.DetailBean detail = mEntity.getList().getDetail();
        // A switch on a String throws NullPointerException when the code is null; a code other
        // than the three listed leaves the title as the layout set it.
        switch (detail.getBargain_status().getInitial_code()) {
            case "24001":
                title.setText("邀请好友帮砍，最低可砍至¥" + detail.getPresent_price());
                break;
            case "24002":
                title.setText("砍价进行中，邀请好友继续砍");
                break;
            case "24003":
                title.setText("已砍至底价");
                break;
        }
        price.setText("当前价¥" + detail.getPresent_price() + "  原价¥" + detail.getPrice());
    }
}
