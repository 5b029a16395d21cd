/*
 * Renders each balance record of the account-detail list as one row. It writes the type, creation
 * time and amount text into the row layout and colours the status label by the record's status
 * code. The base quick adapter calls convert once per visible row and reuses holders as rows
 * scroll.
 */
package org.dalvonia.agent.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.agent.R;
import org.dalvonia.agent.entity.AccountDetailEntity;

/**
 * 账户明细
 */
public class AccountDetailAdapter extends BaseQuickAdapter<AccountDetailEntity.ListBean.BalanceBean,BaseViewHolder> {

    public AccountDetailAdapter(@Nullable List<AccountDetailEntity.ListBean.BalanceBean> data) {
        super(R.layout.account_detail_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailEntity.ListBean.BalanceBean item) {
        helper.setText(R.id.tv_title,item.getType_desc())
                .setText(R.id.tv_time,item.getCreated_at())
                .setText(R.id.tv_money,item.getSymbol_desc());
        TextView textView=helper.getView(R.id.tv_status);
        textView.setText(item.getStatus_desc());

        //设置字体颜色
        switch (item.getStatus()){
            case "1":
                textView.setTextColor(Color.parseColor("#497DFF"));
                break;
            case "2":
                textView.setTextColor(Color.parseColor("#FF3742"));
                break;
            case "3":
                textView.setTextColor(Color.parseColor("#333333"));
                break;
        }

    }
}
