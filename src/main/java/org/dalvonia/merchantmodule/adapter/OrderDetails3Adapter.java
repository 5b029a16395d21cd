/*
 * Lists the order-info strings one per row. A row whose text contains "订单编号" gets a visible copy
 * button, which puts the text with the "订单编号：" label removed on the clipboard through CommonUtil
 * and then shows a success toast.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * 订单信息
 */

public class OrderDetails3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public OrderDetails3Adapter(Context context, List<String> data) {
        super(R.layout.recycleview_orderdetails3_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String s) {

        helper.setText(R.id.tv_other_left, s);
        // A listener is attached on every bind, hidden buttons included. Each listener captures
        // that row's current string s.
        Button btn_copy = helper.getView(R.id.btn_copy);

        if (s.contains("订单编号")) {
            btn_copy.setVisibility(View.VISIBLE);
        } else {
            btn_copy.setVisibility(View.GONE);
        }

        // 复制
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example "订单编号：12345" copies as "12345". Only the full-width colon form of
                // the label is stripped, so any other form is copied unchanged.
                CommonUtil.copy(s.replace("订单编号：", ""), mContext);
                CommonUtil.Toast(mContext, mContext.getString(R.string.tips_copy_success));
            }
        });

    }
}
