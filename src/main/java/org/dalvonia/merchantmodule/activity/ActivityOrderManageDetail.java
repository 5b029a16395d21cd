/*
 * Shows one managed order's details, routed under "ACTIVITY_ORDER_MANAGER_DETAIL". initView reads
 * the order id and pricing extras and prepares empty lists. Each onResume, and each refreshData
 * callback from the view interface, GETs "merchants_order/item" with tag 0. On success, the
 * response is parsed into the static mEntity, the address, logistics, company and status views are
 * filled, and four lists are bound. The fourth list holds action buttons driven by a presenter
 * that is given this activity as its view. Finishing always posts a RefreshOrderEvent so order
 * lists elsewhere reload.
 */
package org.dalvonia.merchantmodule.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.merchantmodule.Presenter.OrderManageDetailPresenter;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.OrderDetails1Adapter;
import org.dalvonia.merchantmodule.adapter.OrderDetails2Adapter;
import org.dalvonia.merchantmodule.adapter.OrderDetails3Adapter;
import org.dalvonia.merchantmodule.adapter.OrderManageDetailsAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityOrderManageDetailBinding;
import org.dalvonia.merchantmodule.entity.OrderDetailsEntity;
import org.dalvonia.merchantmodule.viewmodule.OrderManageDetailView;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.dialog.CustomDialog;
import org.dalvonia.utilslibrary.event.RefreshOrderEvent;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单管理->详细页面
 */
@Route("ACTIVITY_ORDER_MANAGER_DETAIL")
public class ActivityOrderManageDetail extends BaseActivity implements HttpCallback, OrderManageDetailView {
    private ActivityOrderManageDetailBinding mBinding = null;

    private String mToolbarName;

    /**
     * Static, so it outlives this instance and is shared by the whole class. It is replaced on
     * each successful load and starts as an empty entity.
     */
    public static OrderDetailsEntity mEntity = new OrderDetailsEntity();
    private OrderDetails1Adapter mAdapter1 = null;
    private OrderDetails2Adapter mAdapter2 = null;
    private OrderDetails3Adapter mAdapter3 = null;
    private OrderManageDetailsAdapter mAdapter4 = null;
    /**
     * Static order id, overwritten from the "id" extra each time an instance is created.
     */
    public static String mId = "";
    /**
     * Static copies of fields from the latest successful response, overwritten on every reload.
     */
    public static String payment_id = "";
    public static String mCompanyId = "";
    public static String mCompanyName = "";
    /**
     * Reasons, freight and pay price come from the launching intent and are passed unchanged to
     * the action-button adapter.
     */
    private List<String> reasonlist = new ArrayList<>();

    private String freight_price = "";
    private String pay_price = "";

    private OrderManageDetailPresenter mPresenter;
    /**
     * Filled from the address title on each successful load; the call-buyer dialog dials it.
     */
    private String mPhoneNum = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_order_manage_detail);
        mToolbarName = getString(R.string.title_order_details);
        // Loading is not started here; onResume, which follows onCreate, sends the first request.
        initView();
        initToolBar(mBinding.toolbar, mToolbarName);
        initClick();
    }

    private void initClick() {
        mBinding.btnRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context context = ActivityOrderManageDetail.this.context;
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确认拨打买家电话？")
                        .setPositiveButton(context.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String phone = "tel://" + mPhoneNum;
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still has to place the call.
                                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse(phone));
                                startActivity(phoneIntent);
                                dialog.dismiss();
                            }
                        }).setNegativeButton(context.getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                builder.create().show();
            }
        });
    }

    private void initData() {
        // Paired with stopLoad in both onResponseSucceed and onRequestFailure.
        startLoad(1);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", mId);
        httpGetRequest("merchants_order/item", map, this, 0);
    }

    private void initView() {
        // getExtras() must be non-null, so the activity has to be started with a bundle containing
        // "id".
        mId = getIntent().getExtras().getString("id");
        reasonlist = getIntent().getStringArrayListExtra("reasonlist");
        freight_price = getIntent().getStringExtra("freight_price");
        pay_price = getIntent().getStringExtra("pay_price");
        // The lists start with null data, and their adapters are attached to the RecyclerViews
        // only after the first successful response.
        mAdapter1 = new OrderDetails1Adapter(context, null, mId);
        mAdapter2 = new OrderDetails2Adapter(null);
        mAdapter3 = new OrderDetails3Adapter(context, null);
        mBinding.rvView1.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView2.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView3.setLayoutManager(new LinearLayoutManager(context));

    }

    @Override
    public void onResponseSucceed(String result, int tag) {
        stopLoad();
        try {
            JSONObject obj = new JSONObject(result);
            // optString turns a numeric code into text, so both 40000 and "40000" match.
            if (obj.optString("code").equals("40000")) {

                mEntity = JSON.parseObject(result, OrderDetailsEntity.class);
                payment_id = mEntity.getList().getPayment_id();
                mCompanyId = mEntity.getList().getOrder_detail().getCompany_id();
                mCompanyName = mEntity.getList().getOrder_detail().getCompany_name();
                String addressTitle = mEntity.getList().getAddress_info().getAddress_title();
                // the buyer's phone number is the last 11 characters of the address title
                mPhoneNum = addressTitle.substring(addressTitle.length() - 11);


                // The logistics block is hidden when there is no message and shown when there is
                // one.
                if (mEntity.getList().getLogistics_info().getLogistics_message().equals("")) {
                    mBinding.llAddress.setVisibility(View.GONE);
                } else {
                    mBinding.llAddress.setVisibility(View.VISIBLE);
                }
                mBinding.logisticsMessage.setText(mEntity.getList().getLogistics_info().getLogistics_message());
                mBinding.logisticsTime.setText(mEntity.getList().getLogistics_info().getLogistics_time());
                // An empty icon URL hides the image view; otherwise the icon is loaded and shown.
                if (!mEntity.getList().getLogistics_info().getLogistics_icon().equals("")) {
                    mBinding.iviamge.setVisibility(View.VISIBLE);
                    LoadImage(mBinding.iviamge, mEntity.getList().getLogistics_info().getLogistics_icon());
                } else {
                    mBinding.iviamge.setVisibility(View.GONE);
                }
                mBinding.addressTitle.setText(mEntity.getList().getAddress_info().getAddress_title());
                mBinding.addressDetail.setText(mEntity.getList().getAddress_info().getAddress_detail());
                LoadImage(mBinding.groupImg, mEntity.getList().getOrder_detail().getCompany_logo());
                mBinding.groupName.setText(mEntity.getList().getOrder_detail().getCompany_name());
                LoadImage(mBinding.ivImge, mEntity.getList().getOrder_status_pic());
                mBinding.tvFirst.setText(mEntity.getList().getOrder_status_first());
                mBinding.tvSecond.setText(mEntity.getList().getOrder_status_second());
                mAdapter1.setNewData(mEntity.getList().getOrder_detail().getProduct_list());
                mBinding.rvView1.setAdapter(mAdapter1);
                mAdapter2.setNewData(mEntity.getList().getOrder_detail().getOther_info());
                mBinding.rvView2.setAdapter(mAdapter2);
                mAdapter3.setNewData(mEntity.getList().getOrder_info());
                mBinding.rvView3.setAdapter(mAdapter3);
                // A new presenter is created on each load and handed to the new button adapter
                // together with the current order detail.
                mPresenter = new OrderManageDetailPresenter(this, context);
                mAdapter4 = new OrderManageDetailsAdapter(context, mEntity.getList().getOrder_btn(), mPresenter,
                        mEntity.getList().getOrder_detail(), mId, reasonlist, freight_price, pay_price, mPhoneNum);
                // The grid's span count equals the number of buttons, so all of them sit on one
                // row; for example, 3 buttons give 3 columns. GridLayoutManager rejects a span
                // count below 1, so the empty case clears the adapter instead, which also removes
                // buttons left from an earlier load.
                if (mEntity.getList().getOrder_btn().size() > 0) {
                    mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, mEntity.getList().getOrder_btn().size()));
                    mBinding.rvView4.setAdapter(mAdapter4);
                } else {
                    mBinding.rvView4.setAdapter(null);
                }
            } else {
                Toast(obj.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int tag) {
        stopLoad();
    }

    @Override
    public void refreshData() {
        // OrderManageDetailView callback; it sends the same reload that onResume does.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so changes made on other
        // screens appear here.
        initData();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including Back, so the order list refreshes whether or not
        // anything changed.
        EventBus.getDefault().post(new RefreshOrderEvent("FRAGMENT_REFRESH"));
    }
}
