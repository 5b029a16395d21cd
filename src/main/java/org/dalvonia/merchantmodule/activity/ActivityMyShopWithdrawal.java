/*
 * Shows the merchant shop's withdrawable balance and links to the withdrawal log and to a
 * withdrawal screen. The balance comes from a GET to "merchants/asset" with tag 0. That request is
 * sent from onCreate through onRefresh, again from every onResume, and whenever the user pulls the
 * swipe layout. Both success and failure responses stop the refresh spinner.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.fyp.routeapi.RouteUtils;

import java.io.IOException;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityMyShopWithdrawalBinding;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的店铺提现
 */

public class ActivityMyShopWithdrawal extends BaseActivity implements HttpCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreate before any other method touches the views, so every later access assumes it
     * is non-null.
     */
    private ActivityMyShopWithdrawalBinding mBinding = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_shop_withdrawal);
        initToolBar(mBinding.toolbar, getString(R.string.title_my_shop_withdrawal));
        initView();
        // Starts the first load directly; the swipe spinner is not turned on for this call.
        onRefresh();
        initClick();
    }

    private void initClick() {
        mBinding.tvTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The routed log screen receives "urlshop" = "2" in its bundle.
                bundle.putString("urlshop", "2");
                // The target class is looked up by route name at click time rather than referenced
                // directly.
                startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MY_WITHDRAW_LOGS"), bundle);
            }
        });
        mBinding.btnTopUps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ActivityMerchantWithdrawals.class);
            }
        });
    }

    private void initView() {
        // Pull-to-refresh calls onRefresh on this activity, which re-sends the asset request.
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void onRefresh() {
        initData();
    }

    private void initData() {
        // Tag 0 is the only tag used here and is what onResponseSucceed checks.
        httpGetRequest("merchants/asset", null, this, 0);
    }


    @Override
    public void onResponseSucceed(String result, int tag) {
        // Cleared first so the spinner stops even if parsing fails below.
        mBinding.swipe.setRefreshing(false);
        if (tag == 0) {
            try {
                JSONObject obj = new JSONObject(result);
                JSONObject list = obj.optJSONObject("list");
                if (list != null) {
                    // optString gives an empty string when "asset" is absent, so the label then
                    // reads "¥ " with no amount. For example, asset "12.50" is shown as "¥ 12.50".
                    String asset = list.optString("asset");
                    mBinding.tvRest.setText("¥ " + asset);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int tag) {
        // No message is shown on failure; the previous balance text stays.
        mBinding.swipe.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, and again each time the screen comes back to the
        // foreground, so the balance is current after returning from a withdrawal.
        initData();
    }
}
