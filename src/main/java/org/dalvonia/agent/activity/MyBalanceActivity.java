/*
 * Shows the purchasing-fund balance and opens the top-up and account-detail screens. The balance
 * is requested from "agent/goods/index" on every onResume, so it refreshes after returning from
 * ChargeActivity. The response's list.balance string is written to tvMoney.
 */
package org.dalvonia.agent.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

import okhttp3.Request;

import org.dalvonia.agent.R;
import org.dalvonia.agent.databinding.ActivityMyBalanceBinding;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBalanceActivity extends BaseActivity implements HttpCallback {
    private ActivityMyBalanceBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_balance);
        // The indicator starts only at creation, while stopLoad runs on every response. Later
        // resumes therefore refresh without showing it.
        startLoad(0);
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first balance request is made here.
        requestData();
    }

    private void requestData() {
        httpGetRequest("agent/goods/index", null, this, 0);
    }

    private void init() {
        initToolBar(mBinding.toolbar, "我的采购金");
        mBinding.tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChargeActivity.class);
            }
        });
        mBinding.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AccountDetailActivity.class);
            }
        });
    }

    @Override
    public void onResponseSucceed(String response, int id) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(response);
            // If "list" or "balance" is missing, a JSONException is thrown. It is only logged, and
            // the old text stays in place.
            mBinding.tvMoney.setText(object.getJSONObject("list").getString("balance"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        stopLoad();
        Toast("网络错误");
    }
}
