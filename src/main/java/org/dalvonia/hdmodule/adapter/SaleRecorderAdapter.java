/*
 * Binds sale records, with date, paid amount and commission, into sale_record_item rows and
 * stripes the rows by position.
 */
package org.dalvonia.hdmodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.entity.SaleRecordEntity;

public class SaleRecorderAdapter extends BaseQuickAdapter<SaleRecordEntity.ListBean.OrderListBean, BaseViewHolder> {


    /**
     * The Context argument is not stored; the base class receives only the layout and the list.
     */
    public SaleRecorderAdapter(Context mContext, List<SaleRecordEntity.ListBean.OrderListBean> data) {
        super(R.layout.sale_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleRecordEntity.ListBean.OrderListBean item) {
        helper.setText(R.id.tv_date, item.getCreated_at())
                .setText(R.id.tv_amount, item.getPay_amount())
                .setText(R.id.tv_commission, item.getCommission());


        // The cast needs the root view of sale_record_item to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout linearLayout = (LinearLayout) helper.convertView;
        // Even layout positions get white and odd ones #FFE3E3, so positions 0 and 2 are white and
        // 1 and 3 are tinted. Both branches set a color, so a reused row never keeps its old
        // stripe.
        if (helper.getLayoutPosition() % 2 == 0) {
            linearLayout.setBackgroundColor(Color.WHITE);
        } else {
            linearLayout.setBackgroundColor(Color.parseColor("#FFE3E3"));
        }
    }

}
