/*
 * Lists shipment tracking entries with their text and time. The row at position 0 gets a distinct
 * marker icon, and every later row gets a plain circle.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.LogisticsEntity;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsEntity.ListBean.ExpressListBean, BaseViewHolder> {

    public LogisticsAdapter(Context context, List<LogisticsEntity.ListBean.ExpressListBean> data) {
        super(R.layout.recycler_item_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsEntity.ListBean.ExpressListBean item) {
        ImageView imageView = helper.getView(R.id.logistics_img);
        TextView logistics_tv = helper.getView(R.id.logistics_tv);
        TextView logistics_time = helper.getView(R.id.logistics_time);
        logistics_tv.setText(item.getContext());
        logistics_time.setText(item.getTime());
        // The icon depends on position, not on item data, so the marker goes to whichever entry is
        // bound at position 0.
        if (helper.getLayoutPosition() == 0) {
            imageView.setImageResource(R.mipmap.logistics_true);
        } else {
            imageView.setImageResource(R.drawable.btn_circle_background);
        }
    }
}
