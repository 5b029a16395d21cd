/*
 * Shows shipment tracking for one order. onCreate reads the order id and the endpoint path from
 * the launching intent and sends one GET with order_id, and the HttpCallback methods fill the view
 * from the reply. On success the parsed LogisticsEntity supplies the courier name, tracking number
 * and status for the header, plus a list of tracking steps for the RecyclerView. Any other
 * response code hides the scroll area and shows the server's hint. The caller picks the endpoint,
 * so one screen serves both plain and agent orders.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.adapter.LogisticsAdapter;
import org.dalvonia.orderprocessmodule.databinding.ActivityLogisticsBinding;
import org.dalvonia.orderprocessmodule.entity.LogisticsEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流
 */
@Route("ACTIVITY_LOGISTICS")
public class ActivityLogistics extends BaseActivity implements HttpCallback {

    private ActivityLogisticsBinding binding = null;
    private LogisticsAdapter adapter = null;
    /**
     * Holds whatever the "id" extra carries, which is null when the launcher omitted it; that
     * value is sent unchanged as order_id.
     */
    private String id = "";
    private LogisticsEntity entity = new LogisticsEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistics);
        initToolBar(binding.toolbar, getString(R.string.title_logistics), binding.img);

        id = getIntent().getStringExtra("id");

        // The loading indicator is stopped in onResponseSucceed or onRequestFailure.
        startLoad(1);
        Map<String, String> params = new HashMap<>();
        params.put("order_id", id);
        String url = getIntent().getStringExtra("url");
        // The path comes from the "url" extra, and the request id is 0; neither callback checks
        // that id.
        httpGetRequest(url, params, this, 0);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        stopLoad();
        Toast("网络请求失败");
    }

    @Override
    public void onResponseSucceed(String response, int id) {

        stopLoad();
        try {
            JSONObject jsonObj = new JSONObject(response);
            // Success means the code field equals the string "40000". getString throws
            // JSONException when the field is missing, so the catch below is reached and the view
            // is left as it was.
            if (jsonObj.getString("code").equals("40000")) {
                binding.scroll.setVisibility(View.VISIBLE);
                entity = JSON.parseObject(response, LogisticsEntity.class);

                binding.name.setText(entity.getList().getExpress_info().getExpress_name());
                binding.number.setText(entity.getList().getExpress_info().getExpress_no());
                binding.status.setText(entity.getList().getExpress_info().getExpress_status());

                // When the express list is null, no adapter is set, so the step list stays empty
                // while the header fields are still filled.
                if (entity.getList().getExpress_list() != null) {
                    adapter = new LogisticsAdapter(context, entity.getList().getExpress_list());
                    binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
                    binding.recyclerview.setAdapter(adapter);
                }

            } else {
                Toast(jsonObj.getString("hint"));
                binding.scroll.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
