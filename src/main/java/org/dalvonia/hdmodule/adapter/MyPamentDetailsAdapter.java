/*
 * Fills each recyclerview_my_pament_details_item row with a commission record's title, amount,
 * creation time and name; the rows have no click handling.
 */
package org.dalvonia.hdmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.entity.MyPaymentDetailsEntity;

public class MyPamentDetailsAdapter extends BaseQuickAdapter<MyPaymentDetailsEntity.ListBean.CommissionListBean, BaseViewHolder> {
    public MyPamentDetailsAdapter(List<MyPaymentDetailsEntity.ListBean.CommissionListBean> list) {
        super(R.layout.recycleview_my_pament_details_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyPaymentDetailsEntity.ListBean.CommissionListBean item) {
        // Values go to setText as the entity returns them, with no currency sign or other
        // formatting added.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_commission, item.getCommission())
                .setText(R.id.tv_ctime, item.getCreated_at())
                .setText(R.id.tv_name, item.getName());

    }
}
