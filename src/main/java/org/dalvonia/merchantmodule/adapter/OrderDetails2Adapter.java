/*
 * Binds each other-info row of an order as a left/right pair of texts. Each text gets its colour
 * from a colour string sent with the item. A divider view is shown under the final row only, and
 * this is decided by comparing the row's adapter position with the size of the data list.
 */
package org.dalvonia.merchantmodule.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.OrderDetailsEntity;

/**
 * 活动信息
 */

public class OrderDetails2Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean, BaseViewHolder> {

    public OrderDetails2Adapter(List<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> data) {
        super(R.layout.recycleview_orderdetails2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean entity) {
        TextView tv_lin = helper.getView(R.id.tv_lin);
        // Color.parseColor takes strings such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException for anything it can't parse. Both colour fields must therefore
        // hold valid colour strings.
        helper.setText(R.id.tv_other_left, entity.getOther_left())
                .setText(R.id.tv_other_right, entity.getOther_right())
                .setTextColor(R.id.tv_other_left, Color.parseColor(entity.getOther_left_color()))
                .setTextColor(R.id.tv_other_right, Color.parseColor(entity.getOther_right_color()));
        //仅最后一条显示 tv_lin
        if (getData().size() - 1 == helper.getAdapterPosition()) {
            // With 4 items, only adapter position 3 equals size − 1, so only that row shows the
            // divider.
            tv_lin.setVisibility(View.VISIBLE);
        } else {
            tv_lin.setVisibility(View.GONE);
        }

    }

}
