/*
 * Hub screen for purchasing: shows the agent's balance and links to the goods page, the purchase
 * order list and the balance page. The balance comes from a GET request issued in onResume, so it
 * is fetched again each time the screen comes back into view. The response handler reads only
 * list.balance.
 */
package org.dalvonia.agent.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.fyp.routeannotation.Route;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;

import okhttp3.Request;

import org.dalvonia.agent.R;
import org.dalvonia.agent.databinding.ActivityPurchasingZoneBinding;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.json.JSONException;
import org.json.JSONObject;

@Route("PURCHASING_ZONE_ACTIVITY")
public class PurchasingZoneActivity extends BaseActivity implements HttpCallback {

    private ActivityPurchasingZoneBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_purchasing_zone);
        init();
        // The loading indicator is started once, after init; onResume then issues the first
        // request.
        startLoad(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here instead of in onCreate refreshes the balance after returning from a
        // purchase or top-up.
        requestData();
    }

    private void requestData() {
        httpGetRequest("agent/goods/index", null, this, 0);
    }

    private void init() {
        initToolBar(mBinding.toolbar, "采购专区");
        mBinding.tvPurchaseZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PurchasingGoodsActivity.class);
            }
        });

        mBinding.tvMyPurchasing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Order type 4 matches the type PurchasingGoodsActivity opens after a successful
                // submit.
                bundle.putInt("order_type", 4);
                startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_ORDER"), bundle);
            }
        });


        mBinding.frMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyBalanceActivity.class);
            }
        });
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The response code is not checked; if "list" or "balance" is missing, the
            // JSONException is only logged and the old balance text stays.
            mBinding.tvMoney.setText(jsonObject.getJSONObject("list").getString("balance"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // The loading indicator is cleared on failure so it does not stay up.
        stopLoad();
        Toast("网络请求失败");
    }
}
