/*
 * Shows the coupons of one company in a pull-to-refresh list. onCreate reads company_id from the
 * launching intent and wires up the swipe layout and the list. initData then sends a GET to
 * store/goods/company/coupon tagged with request type 0. The callback parses the JSON into mEntity
 * and, when its code is "40000", puts the coupon list into a new adapter; any other code shows the
 * entity's hint. A pull calls initData again, so each successful refresh replaces the adapter.
 */
package org.dalvonia.activityentrancemodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.fyp.routeannotation.Route;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.adapter.AtyDiscountCouponAdapter;
import org.dalvonia.activityentrancemodule.databinding.ActivityDiscountCouponBinding;
import org.dalvonia.activityentrancemodule.entity.GetCompanyCouponEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;

@Route("ACTIVITY_DISCOUNT_COUPON")
public class ActivityDiscountCoupon extends BaseActivity implements HttpCallback, SwipeRefreshLayout.OnRefreshListener {

    private ActivityDiscountCouponBinding binding=null;
    private String company_id;
    private GetCompanyCouponEntity mEntity;
    private AtyDiscountCouponAdapter atyDiscountCouponAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(ActivityDiscountCoupon.this,R.layout.activity_discount_coupon);
        initToolBar(binding.toolbar,getString(R.string.title_company_coupon));
        initBundle();
        initView();
        initData();
    }

    private void initBundle() {
        // A missing key gives an empty string, which is still sent as company_id.
        company_id=getIntent().getExtras().getString("company_id", "");
        Log.e("company_id",company_id);
    }

    private void initView() {
        binding.couponSwipe.setOnRefreshListener(this);
        binding.couponSwipe.setColorSchemeColors(getResources().getColor(R.color.app_home_color));
        binding.atyRvDiscount.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        startLoad(0);

        Map<String, String> params = new HashMap<String, String>();
        params.put("company_id",company_id);
        String url= "store/goods/company/coupon";
        // Type 0 is the only value onResponseSucceed acts on.
        httpGetRequest(url, params, this, 0);
    }

    private void setData() {
        // Reads the mEntity set by the latest successful parse, so this runs only after
        // onResponseSucceed.
        List<GetCompanyCouponEntity.ListBean.CompanyCouponListBean> data=mEntity.getList().getCompany_coupon_list();
        // Each response gets a new adapter, which replaces the old one instead of updating its
        // data.
        atyDiscountCouponAdapter = new AtyDiscountCouponAdapter(data,this);
        binding.atyRvDiscount.setAdapter(atyDiscountCouponAdapter);
    }
    public void onResponseSucceed(String result, int type) {
        stopLoad();
        // The spinner is cleared on success and failure alike, whether the load came from onCreate
        // or from a pull.
        if(binding.couponSwipe.isRefreshing()){
            binding.couponSwipe.setRefreshing(false);
        }
        if (type == 0) {
            mEntity=JSONObject.parseObject(result, GetCompanyCouponEntity.class);
            if(mEntity.getCode().equals("40000")){
                setData();
            }else {
                Toast(mEntity.getHint());
            }
        }
    }


    public void onRequestFailure(Request request, IOException exception, int type) {
        if(binding.couponSwipe.isRefreshing()){
            binding.couponSwipe.setRefreshing(false);
        }
        stopLoad();
        Log.e("ActivityDiscountCoupon","onRequestFailure------------->"+exception);
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
