/*
 * Collects the courier company and tracking number for a returned item and posts them to the
 * server. initData requests the company list with `what` 0, and the response fills `data1`, which
 * is the source for the company picker. The tracking number is typed, or scanned through
 * CaptureActivity once camera permission is granted; the scan result is written into the number
 * field. The submit button posts with `what` 1, and on success the screen sends a
 * "CourierNumberActivity" EventBus event and closes.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityCourierNumberBinding;
import org.dalvonia.orderprocessmodule.event.CommEventBus;
import org.dalvonia.orderprocessmodule.utils.CommWheelView;
import org.dalvonia.utilsactivitylibrary.zxing.CaptureActivity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写快递单号
 */
public class CourierNumberActivity extends BaseActivity implements HttpCallback {

    private ActivityCourierNumberBinding mBinding;
    /**
     * Courier company titles from the load response; null until it arrives.
     */
    private String[] data1 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityCourierNumberBinding) DataBindingUtil
                .setContentView(this, R.layout.activity_courier_number);
        init();
    }

    protected void init() {
        initToolBar(mBinding.toolbar, "填写快递单号");
        initData();
        initClick();
    }

    private void initData() {
        startLoad(1);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", getIntent().getExtras().getString("order_id"));
        httpGetRequest("order/express", map, this, 0);
    }

    private void initClick() {
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postReturnAddress();
            }
        });

        //选择快递单
        mBinding.llCourierCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with `data1`, which has no entries until the `what` 0 response is
                // processed.
                new CommWheelView(context, data1, 1, new CommWheelView.ICommWheelView() {
                    @Override
                    public void getWheelViewData(int code, String data) {
                        mBinding.tvCourierCompany.setText(data);
                    }
                });
            }
        });

        //扫码填写
        mBinding.ivSm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only after CAMERA is granted; no denial action is registered.
                AndPermission.with(CourierNumberActivity.this)
                        .runtime().permission("android.permission.CAMERA")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                Bundle bundle = new Bundle();
                                // Tells the scanner which screen launched it.
                                bundle.putString("code", "CourierNumberActivity");
                                startActivityForResult(CaptureActivity.class, bundle, 0);
                            }
                        })
                        .start();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent is used, whatever its request or result code; a null intent leaves
        // the field unchanged.
        if (data != null) {
            mBinding.etNum.setText(data.getStringExtra("code"));
        }
    }

    @Override
    public void onResponseSucceed(String data, int what) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optString("code").equals("40000")) {
                // `what` 1 is the submit; any other `what` goes to the load branch, which builds
                // the picker list.
                if (what == 1) {
                    Toast(jsonObject.optString("hint"));
                    EventBus.getDefault().post(new CommEventBus("CourierNumberActivity"));
                    finish();
                } else {
                    // Each express_list entry contributes its title, e.g.
                    // [{"title":"A"},{"title":"B"}] gives {"A","B"}.
                    JSONObject jsonObj = jsonObject.optJSONObject("list");
                    JSONArray jsonArray = jsonObj.optJSONArray("express_list");
                    data1 = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.optJSONObject(i);
                        data1[i] = jsonObject2.optString("title");
                    }
                }
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        stopLoad();
        Toast("网络请求失败");
    }

    /**
     * The fields are posted as they stand, with no check that a company or a number was entered.
     */
    private void postReturnAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", getIntent().getExtras().getString("order_id", ""));
        map.put("goods_id", getIntent().getExtras().getString("goods_id", ""));
        // The picked company's title text is sent as express_id.
        map.put("express_id", mBinding.tvCourierCompany.getText().toString().trim());
        map.put("express_no", mBinding.etNum.getText().toString().trim());
        map.put("sku_id", getIntent().getExtras().getString("sku_id", ""));
        httpPostRequest("refund/return/goods", map, this, 1);
    }
}
