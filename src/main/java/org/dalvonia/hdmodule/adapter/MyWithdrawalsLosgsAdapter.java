/*
 * Lists withdrawal records with their time, amount prefixed by a ¥ sign, and status. A cause view
 * is revealed when the record carries a remark, and tapping it shows that remark in a
 * single-button dialog.
 */
package org.dalvonia.hdmodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.entity.MyWithdrawalsLogsEntity;
import org.dalvonia.utilslibrary.dialog.DialogTool;

public class MyWithdrawalsLosgsAdapter extends BaseQuickAdapter<MyWithdrawalsLogsEntity.ListBean.WithdrawalsListBean, BaseViewHolder> {

    private Context mContext;

    public MyWithdrawalsLosgsAdapter(Context context, List<MyWithdrawalsLogsEntity.ListBean.WithdrawalsListBean> data) {
        super(R.layout.recyclerview_my_withdrawals_losgs_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyWithdrawalsLogsEntity.ListBean.WithdrawalsListBean item) {
        // convert only ever sets tv_cause to VISIBLE and never hides it. Marking the holder
        // non-recyclable keeps a row revealed for one record from being reused for another.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_ctime, item.getCreated_at())
                .setText(R.id.tv_commission, "¥" + item.getCommission())
                .setText(R.id.tv_status, item.getStatus());
        TextView tvCause = helper.getView(R.id.tv_cause);
        if (!TextUtils.isEmpty(item.getRemark())) {
            tvCause.setVisibility(View.VISIBLE);
        }

        tvCause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is checked again at click time, so a tap does nothing when the remark
                // is null or empty.
                if (!TextUtils.isEmpty(item.getRemark()))
                    new DialogTool(mContext).dialogSingleBtnShow("被拒原因", item.getRemark(), "知道了");
            }
        });
    }
}
