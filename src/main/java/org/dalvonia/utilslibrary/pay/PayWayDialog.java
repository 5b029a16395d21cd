/*
 * Shows a bottom sheet listing payment methods parsed from a JSON array and, on confirm, reports
 * the selected method id to an OnOkClickListener by writing it into the caller's PayClientParam.
 * init builds and shows the dialog in one call, and setSize gives it full screen width at the
 * bottom edge.
 */
package org.dalvonia.utilslibrary.pay;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.entity.PayCommonEntity;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.pay.adapter.PayWayAdapter;

/**
 * Describe: 选择支付方式的 弹框
 */
public class PayWayDialog {
    private Context mContext;
    private Dialog mSelectPayWayDialog;
    public OnOkClickListener mListener;

    public PayWayDialog(Context mContext) {
        // The dialog actually shown is the styled one created in init.
        mSelectPayWayDialog = new Dialog(mContext);
        this.mContext = mContext;

    }

    public interface OnOkClickListener {
        void onOkClick(PayClientParam payClientParam);
    }

    public void setOnOkClickListener(OnOkClickListener listener) {
        mListener = listener;
    }

    public void init(final PayClientParam payClientParam) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay, null);
        mSelectPayWayDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        mSelectPayWayDialog.setContentView(view);

        RecyclerView mRecycleView = (RecyclerView) view.findViewById(R.id.rv_view);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        // payData must be a JSON array whose items map to PayCommonEntity; the adapter later
        // supplies the selected item's id through getPayId.
        List<PayCommonEntity> entityList = JSON.parseArray(payClientParam.getPayData(), PayCommonEntity.class);
        final PayWayAdapter payWayAdapter = new PayWayAdapter(mContext, entityList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(payWayAdapter);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes on every tap of confirm, whether or not a method was chosen.
                mSelectPayWayDialog.dismiss();
                String payId = payWayAdapter.getPayId();
                // An empty id means nothing is selected; the listener is called only with a
                // non-empty id, written into the same PayClientParam passed to init.
                if ("".equals(payId)) {
                    CommonUtil.Toast(mContext, mContext.getString(R.string.tips_pay_way));
                } else {
                    if(mListener !=null){
                        payClientParam.setPayId(payId);
                        mListener.onOkClick(payClientParam);
                    }
                }

            }
        });

        setSize();

    }

    private void setSize() {
        Window dialogWindow = mSelectPayWayDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width and bottom gravity anchor the sheet to the bottom edge, and the show
        // call at the end means init displays it at once.
        lp.width = CommonUtil.getScreenWidth(mContext);
        lp.gravity = Gravity.BOTTOM;
        mSelectPayWayDialog.onWindowAttributesChanged(lp);
        mSelectPayWayDialog.setCanceledOnTouchOutside(true);
        mSelectPayWayDialog.show();
    }

}
