package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityRefuseRefundBinding;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.event.RefreshOrderEvent;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refuses the refund of the order in the "id" extra, with a reason. As on the delivery screen, the
 * order list is told to refresh only when no "type" extra came (the detail screen reloads itself).
 */
public class ActivityRefuseRefund extends BaseActivity implements HttpCallback {
    private ActivityRefuseRefundBinding binding = null;
    private String id = "";
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refuse_refund);
        initToolBar(binding.toolbar, getString(R.string.merchant_refuse_refund));
        id = getIntent().getStringExtra("id");
        flag = !getIntent().hasExtra("type");
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.etReason.getText().toString().trim().equals("")) {
                    Toast(getString(R.string.tips_input_refuse_reason));
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("reason", binding.etReason.getText().toString().trim());
                httpPostRequest("merchants_order/refuse_refund", map, ActivityRefuseRefund.this, 0);
            }
        });
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        try {
            JSONObject obj = new JSONObject(result);
            Toast(obj.optString("hint"));
            if (obj.optString("code").equals("40000")) {
                if (flag) {
                    EventBus.getDefault().post(new RefreshOrderEvent("FRAGMENT_REFRESH"));
                }
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {

    }
}
