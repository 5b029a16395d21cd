/*
 * Shows the after-sales detail of one order item, identified by order_id, goods_id and sku_id from
 * the intent extras. initView registers with EventBus and initData fetches "refund/item". A
 * success (code "40000") goes to setUiData, which fills the header, the refund log list and a
 * one-row bar of server-defined buttons. The buttons cancel the request after a confirm dialog,
 * open the modify screen, or open return-shipping entry. EventBus messages reload the data or
 * close the screen until onDestroy unregisters.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeannotation.Route;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.adapter.AfterTheDetailsAdapter;
import org.dalvonia.orderprocessmodule.databinding.ActivityAfterTheDetailsBinding;
import org.dalvonia.orderprocessmodule.entity.AfterTheDetailsEntity;
import org.dalvonia.orderprocessmodule.event.CommEventBus;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Route key under which the router can start this screen.
 */
@Route("AFTER_THE_DETAILS_ACTIVITY")
public class AfterTheDetailsActivity extends BaseActivity implements HttpCallback {

    private ActivityAfterTheDetailsBinding mBinding;

    /**
     * Empty until the first successful response. setUiData replaces it with the parsed server data
     * on every load.
     */
    private AfterTheDetailsEntity mEntity=null;

    /**
     * Rebuilt on every load from the button list of the latest response.
     */
    private BaseQuickAdapter<AfterTheDetailsEntity.ListBean.BtnArrayBean,BaseViewHolder> mButtonAdapter=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_after_the_details);
        init();
    }

    /**
     * initView runs first so the list has a layout manager and the EventBus subscription exists
     * before any response or event arrives.
     */
    protected void init() {
    initView();
    initData();
    }

    private void initData() {
        // Loading indicator. Both callbacks stop it, whether the request succeeds or fails.
        startLoad(1);
        Map<String, String> map = new HashMap<>();
        // getExtras() must be non-null here. A missing key becomes "".
        map.put("order_id", getIntent().getExtras().getString("order_id",""));
        map.put("goods_id", getIntent().getExtras().getString("goods_id",""));
        map.put("sku_id", getIntent().getExtras().getString("sku_id",""));
        // refund_id is always sent empty, so the item is looked up by the three ids above.
        map.put("refund_id", "");

        // This activity is the callback, with request code 0. Reloads from events reuse the same
        // path.
        httpGetRequest("refund/item", map, this, 0);
    }

    private void initView() {
        initToolBar(mBinding.toolbar, "售后详情");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mEntity=new AfterTheDetailsEntity();
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // "40000" marks success. Any other code only shows the server's hint. Unparseable JSON
            // is logged and the screen stays as it was.
            if (jsonObject.optString("code").equals("40000")){
              setUiData(result);
            }else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        // A failed fetch only hides the loading view and shows no message.
        stopLoad();
    }
    private AfterTheDetailsAdapter mAdapter=null;//列表的适配器
    /**
     * 设置UI的数据
     * @param result
     */
    private void setUiData(String result) {
        // Parsed with fastjson. The lines below assume the list and its detail are present in the
        // response.
        mEntity= JSON.parseObject(result,AfterTheDetailsEntity.class);
        mBinding.tvOrderStatusFirst.setText(mEntity.getList().getDetail().getOrder_status_first());
        ImageLoader.getInstance().displayImage(mBinding.ivImg,mEntity.getList().getDetail().getGoods_img());
        mBinding.tvBuyNum.setText("x"+mEntity.getList().getDetail().getBuy_num());
        mBinding.tvGoodsTitle.setText(mEntity.getList().getDetail().getGoods_title());
        mBinding.tvSpecInfo.setText(mEntity.getList().getDetail().getSpec_info());
        // Both time views are hidden when order_status_second is "" or "0", and shown for any
        // other value, e.g. "90".
        mBinding.tvTime1.setVisibility((mEntity.getList().getDetail().getOrder_status_second().equals("")||mEntity.getList().getDetail().getOrder_status_second().equals("0"))?View.GONE:View.VISIBLE);
        mBinding.tvTime.setVisibility((mEntity.getList().getDetail().getOrder_status_second().equals("")||mEntity.getList().getDetail().getOrder_status_second().equals("0"))?View.GONE:View.VISIBLE);
        // The countdown starts for any non-empty value, even "0" while hidden. Seconds become
        // milliseconds: "90" gives 90000.
        if(!mEntity.getList().getDetail().getOrder_status_second().equals("")){
            mBinding.tvTime.start(Long.valueOf(mEntity.getList().getDetail().getOrder_status_second())*1000*1);
        }
        mBinding.tvGoodsPrice.setText("¥"+mEntity.getList().getDetail().getGoods_price());

        // A fresh adapter per load, so a reload replaces the refund log rows rather than appending
        // to them.
        mAdapter=new AfterTheDetailsAdapter(mEntity.getList().getRefund_log());
        mBinding. rvList.setAdapter(mAdapter);

        mButtonAdapter=new BaseQuickAdapter<AfterTheDetailsEntity.ListBean.BtnArrayBean,
                BaseViewHolder>(R.layout.rv_order_list_btn,mEntity.getList().getBtn_array()) {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            protected void convert(BaseViewHolder helper, final AfterTheDetailsEntity.ListBean.BtnArrayBean item) {
                TextView tv=(TextView)helper.getView(R.id.btn_contact);
                  // button_border picks the background and text color. Values other than "1", "2"
                  // and "3" keep the layout's default look.
                  switch (item.getButton_border()){
                        case "1":
                          tv.setBackground(mContext.getDrawable(R.drawable.bg_btndark));
                          tv.setTextColor(Color.parseColor("#333333"));
                            break;
                        case "2":
                           tv.setBackground(mContext.getDrawable(R.drawable.bg_btnlogin));
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                            break;
                        case "3":
                            tv.setBackground(mContext.getDrawable(R.drawable.bg_btndarkline));
                            tv.setTextColor(Color.parseColor("#FF3742"));
                            break;
                    }
                tv.setText(item.getButton_text());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // herf_model picks the action. An unknown value makes the button do
                        // nothing.
                        switch (item.getHerf_model()){
                            case "cancel_refund":
                               // Only the OK choice in the confirm dialog sends the cancel
                               // request; Cancel just closes it.
                               DialogTool mDialogTool = new DialogTool(context);
                                mDialogTool.dialogShow("确定撤销申请吗？");
                                mDialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                                    @Override
                                    public void onDialogOkClick() {
                                        cancelRefund();
                                    }

                                    @Override
                                    public void onDialogCancelClick() {
                                    }
                                });
                                break;
                            case "modify_refund":
                                Bundle bundle =new Bundle();
                                bundle.putString("order_id",getIntent().getExtras().getString("order_id",""));
                                bundle.putString("goods_id", getIntent().getExtras().getString("goods_id",""));
                                bundle.putString("sku_id", getIntent().getExtras().getString("sku_id",""));
                                // A null refund_id is sent as "".
                                bundle.putString("refund_id", mEntity.getList().getDetail().getRefund_id()!=null?mEntity.getList().getDetail().getRefund_id():"");
                                // The next screen receives this label in its "type" extra.
                                bundle.putString("type", "AfterTheDetailsActivity");
                                startActivity(ApplyForAfterSalesActivity.class,bundle);
                                break;
                            case "return_information":
                                Bundle courierBundle=new Bundle();
                                courierBundle.putString("sku_id",getIntent().getExtras().getString("sku_id",""));
                                courierBundle.putString("order_id",getIntent().getExtras().getString("order_id",""));
                                courierBundle.putString("goods_id", getIntent().getExtras().getString("goods_id",""));
                                // Return-shipping entry needs only the three item ids, not the
                                // refund id.
                                startActivity(CourierNumberActivity.class,courierBundle);
                                break;
                        }
                    }
                });
            }
    };
        // With no buttons the bar gets no adapter, which also avoids a span count of 0. Otherwise
        // the span count equals the button count, so all buttons share one row; three buttons give
        // three equal columns.
        if(mEntity.getList().getBtn_array().size()>0){
            mBinding.rvBtn.setLayoutManager(new GridLayoutManager(context,mEntity.getList().getBtn_array().size()));
            mBinding.rvBtn.setAdapter(mButtonAdapter);
        }
    }

    /**
     * Posts the cancel request with request code 1. On success it shows the hint, broadcasts
     * "finish" and closes this screen; a failed request stops the loading view and shows a toast.
     */
    private void cancelRefund() {
        startLoad(1);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", getIntent().getExtras().getString("order_id",""));
        map.put("goods_id", getIntent().getExtras().getString("goods_id",""));
        map.put("sku_id", getIntent().getExtras().getString("sku_id",""));

        // Own callback object with request code 1, so this response never reaches the activity's
        // onResponseSucceed.
        httpPostRequest("refund/cancel", map, new HttpCallback() {
            @Override
            public void onResponseSucceed(String result, int what) {
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("code").equals("40000")){
                        Toast(jsonObject.optString("hint"));
                        // Every registered subscriber gets "finish", including this activity
                        // through onEventMainThread. This screen then closes directly.
                        EventBus.getDefault().post(new CommEventBus("finish"));
                        finish();

                    }else {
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
        }, 1);
    }

    /**
     * The MAIN thread mode runs the handler on the UI thread, so initData and finish can touch
     * views and the lifecycle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommEventBus commEventBus) {
        // "CourierNumberActivity" and "AfterTheDetailsActivity" reload the detail, and "finish"
        // closes the screen. Other messages are ignored.
        if (commEventBus.getMsg().equals("CourierNumberActivity")){
          initData();
        }else if (commEventBus.getMsg().equals("finish")){
            finish();
        }else if (commEventBus.getMsg().equals("AfterTheDetailsActivity")){
            initData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this no further events reach the activity.
        EventBus.getDefault().unregister(this);
    }
}
