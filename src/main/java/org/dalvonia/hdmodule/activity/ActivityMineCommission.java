/*
 * Shows the commission summary and routes the withdraw, withdrawal-records and payment-details
 * buttons. Each onResume calls onRefresh, which calls initData to send one GET to
 * commission/index. onResponseSucceed then fills five amount labels and stores user_role in
 * mUser_role. That role is shared state: after every load and on every withdraw-button tap, a role
 * of "3" shows a warning dialog instead of opening WithdrawActivity. Both callbacks stop the
 * loading indicator and the swipe spinner, so a failed request leaves the previous values on
 * screen.
 */
package org.dalvonia.hdmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.fyp.routeannotation.Route;

import java.io.IOException;

import okhttp3.Request;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.databinding.ActivityMineCommissionBinding;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的佣金
 */
@Route("ACTIVITY_MINE_COMMISSION")
public class ActivityMineCommission extends BaseActivity implements HttpCallback, SwipeRefreshLayout.OnRefreshListener {
    private ActivityMineCommissionBinding mBinding = null;
    /**
     * Stays empty until the first response arrives, so a withdraw tap before then opens
     * WithdrawActivity directly.
     */
    private String mUser_role = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(ActivityMineCommission.this,R.layout.activity_mine_commission);
        initToolBar(mBinding.toolbar);
        initView();
        initClick();
    }
    private void initClick() {
        mBinding.btnTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeated taps are dropped when isFastClick reports true; the other two
                // buttons use the same guard.
                if(CommonUtil.isFastClick()) return;
                if(mUser_role.equals("3")){
                    initUserRole();
                }else{
                    startActivity(WithdrawActivity.class);
                }
            }
        });
        mBinding.tvTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CommonUtil.isFastClick()) return;
                Bundle mBundle = new Bundle();
                // The value "1" makes ActivityMyWithdrawalsLogs request commission/record instead
                // of merchants/present_record.
                mBundle.putString("urlshop","1");
                startActivity(ActivityMyWithdrawalsLogs.class,mBundle);
            }
        });
        mBinding.tvDetail.setOnClickListener(view -> {
            if(CommonUtil.isFastClick()) return;
            startActivity(ActivityMyPaymentDetails.class);
        });
    }
    private void initView() {
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }
    @Override
    public void onResponseSucceed(String result, int requestCode) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject mObject = new JSONObject(result);
            JSONObject listObj = mObject.optJSONObject("list");
            JSONObject obj = listObj.optJSONObject("commission_info");
            obj.optString("commission_all");
            // Each label shows the server string after a yen prefix; optString gives an empty
            // string for a missing key, so that label shows only the prefix.
            mBinding.tvUnconfirm.setText("¥ "+obj.optString("commission_unwithdrawals").toString());
            mBinding.tvWithdraw.setText("¥ "+" "+obj.optString("commission_withdraw").toString());
            mBinding.tvTransfer.setText("¥ "+obj.optString("commission_transfer").toString());
            mBinding.tvRest.setText("¥ "+obj.optString("commission_rest").toString());
            mBinding.tvLoss.setText("¥ "+obj.optString("commission_loss").toString());
            // Stored before initUserRole so the check sees the new role; the withdraw button reads
            // the same field later.
            mUser_role = obj.optString("user_role");
            initUserRole();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void initUserRole() {
        if(mUser_role.equals("3")){
            DialogTool mDialogTool = new DialogTool(context);
            mDialogTool.dialogShow("升级订单申请售后会冻结您的店主身份，影响您的店主权益，包括发展粉丝，获取佣金及申请提现，请慎重操作哦！","继续","取消");
            // onDialogOkClick does nothing here; only the cancel choice navigates, opening
            // HomeStoreNoActivity.
            mDialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                }
                @Override
                public void onDialogCancelClick() {
                    startActivity(HomeStoreNoActivity.class);
                }
            });
        }
    }
    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
        // Stopping the spinner on failure lets the user pull again to retry.
        mBinding.swipe.setRefreshing(false);
    }
    private void initData() {
        startLoad(1);
        // Request id 0 is the only id this screen sends, so the callbacks ignore requestCode.
        httpGetRequest("commission/index", null, this, 0);
    }
    @Override
    public void onRefresh() {
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }
}
