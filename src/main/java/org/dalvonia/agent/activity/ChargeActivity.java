/*
 * Lets the user top up the wallet. The minimum amount and payment methods are loaded from
 * "agent/wallet/recharge". A payment is then started through PayUtils with the typed amount and
 * the chosen method. One HttpCallback handles responses by id: 0 fills the form, while 1 and 2 are
 * handed to PayUtils' WeChat and Alipay calls. The payment result closes the activity on success
 * and shows a failure toast otherwise.
 */
package org.dalvonia.agent.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.dalvonia.agent.R;
import org.dalvonia.agent.databinding.ActivityChargeBinding;
import org.dalvonia.agent.entity.ChargeEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.entity.PayCommonEntity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.pay.PayResultCallback;
import org.dalvonia.utilslibrary.pay.PayUtils;
import org.dalvonia.utilslibrary.pay.adapter.PayWayAdapter;
import org.dalvonia.utilslibrary.pay.payParam.BasesClientParam;
import org.json.JSONException;
import org.json.JSONObject;

public class ChargeActivity extends BaseActivity implements HttpCallback {
    private ActivityChargeBinding mBinding = null;
    private ChargeEntity mEntity = null;
    private PayUtils mPayUtils = null;
    private PayWayAdapter mPayCommonAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_charge);
        // initView must run first, because it creates mPayUtils and mPayCommonAdapter, which
        // initData's response handling and the click listener use.
        initView();
        initData();
        initClick();

    }

    private void initClick() {
        mBinding.tvTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pay ids "1" and "2" start a payment, so any other id makes the tap do
                // nothing. The trimmed amount text is passed on without a local minimum check.
                if ("1".equals(mPayCommonAdapter.getPayId())) {
                    mPayUtils.payPurchasingTopUp(mBinding.etName.getText().toString().trim(), "1", "agent/wallet/recharge");
                } else if ("2".equals(mPayCommonAdapter.getPayId())) {
                    mPayUtils.payPurchasingTopUp(mBinding.etName.getText().toString().trim(), "2", "agent/wallet/recharge");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // mPayUtils is always set in onCreate, so it can be unregistered here without a null
        // check.
        mPayUtils.unregister();
        super.onDestroy();
    }

    private void initData() {
        startLoad(1);
        HttpFactory.createHttpRequest().getRequest("agent/wallet/recharge", null, this, 0);
    }

    private void initView() {
        // payResultCallback is a field initializer, so it already has a value here even though it
        // is declared further down.
        mPayUtils = new PayUtils(context, "MywalletPay", payResultCallback);
        initToolBar(mBinding.toolbar, "我要充值");
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created empty and is attached to rvList only once the payment list
        // arrives.
        mPayCommonAdapter = new PayWayAdapter(context, null);
    }

    @Override
    public void onResponseSucceed(String response, int id) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(response);

            // The code "40000" marks a successful response. Any other code shows the server's hint
            // instead.
            if ("40000".equals(object.optString("code"))) {
                if (id == 0) {
                    mEntity = JSON.parseObject(response, ChargeEntity.class);
                    mBinding.etName.setHint("最低充值" + mEntity.getList().getRecharge_min_amount() + "元");
                    // The payment list is serialized with Gson and parsed back with fastjson,
                    // which turns it into PayCommonEntity objects.
                    List<PayCommonEntity> payCommonList = JSON.parseArray(new Gson().toJson(mEntity.getList().getPayment_list()), PayCommonEntity.class);
                    mPayCommonAdapter.setNewData(payCommonList);
                    mBinding.rvList.setAdapter(mPayCommonAdapter);
                } else if (id == 1) {
                    mPayUtils.callWx(response);
                } else if (id == 2) {
                    mPayUtils.callAliPay(response);
                }
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged. The loading indicator has already been stopped above.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        stopLoad();
        Toast("网络请求失败！");

    }

    private PayResultCallback payResultCallback = new PayResultCallback() {
        @Override
        public void onPayResult(BasesClientParam basesClientParam) {
            if (basesClientParam.isPaySuccess()) {
                ChargeActivity.this.finish();

            } else {
                Toast("充值失败！");

            }
        }

    };
}
