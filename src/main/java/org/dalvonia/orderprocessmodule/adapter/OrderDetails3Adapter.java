/*
 * Binds each plain text row of the order info list. Rows whose text contains "订单编号" show a copy
 * button that puts the number on the clipboard and shows a success toast.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * 订单信息行，订单编号可复制
 */
public class OrderDetails3Adapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    public OrderDetails3Adapter(Context mContext, List<String> data) {
        super(R.layout.recycleview_orderdetails3_item, data);
        this.mContext = mContext;

    }

    /**
     * Runs on every bind, so the button's visibility and listener are reset for the current item
     * each time a holder is reused.
     */
    @Override
    protected void convert(BaseViewHolder helper, final String item) {

        helper.setText(R.id.tv_other_left, item);
        Button copy = helper.getView(R.id.btn_copy);
        // Both branches set visibility because a recycled holder may still show the button from an
        // earlier order-number row.
        if (item.contains("订单编号")){
            copy.setVisibility(View.VISIBLE);
        }else{
            copy.setVisibility(View.GONE);
        }
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "订单编号：12345" this copies "12345". Only the label followed by the full-width
                // colon is removed; with any other separator the whole text is copied unchanged.
                CommonUtil.copy(item.replace("订单编号：",""),mContext);
                CommonUtil.Toast(mContext,mContext.getString(R.string.tips_copy_success));
            }
        });

    }

}
