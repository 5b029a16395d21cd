/*
 * Binds each left/right text pair of the order's extra info rows and shows the divider tv_lin only
 * under the second-to-last row.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.OrderDetailsEntity;

/**
 * 左二右二的TextView
 */

public class OrderDetails2Adapter  extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean, BaseViewHolder> {
    public OrderDetails2Adapter(List<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> data) {
        super(R.layout.recycleview_orderdetails2_item, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean item) {
        TextView line = helper.getView(R.id.tv_lin);
        helper.setText(R.id.tv_other_left, item.getOther_left())
              .setText(R.id.tv_other_right, item.getOther_right());
        // With 5 items the target is 5-2=3, so only the row at adapter position 3 shows the line.
        // With a single item the target is -1 and no row shows it. Visibility is set both ways
        // because holders are recycled.
        if (getData().size()-2==helper.getAdapterPosition()) {
            line.setVisibility(View.VISIBLE);
        }else {
            line.setVisibility(View.GONE);
        }

    }
}
