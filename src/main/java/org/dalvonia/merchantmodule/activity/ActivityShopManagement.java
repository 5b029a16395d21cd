/*
 * Shop management home screen: it fetches the merchant summary from merchants/index and shows the
 * company banner, logo and name, plus a three-column grid of sections that each open a screen
 * chosen by its href. onCreate must run initView before initClick, because the click listener is
 * set on the adapter that initView creates. The same initData request serves the first load,
 * pull-to-refresh and any ApplyBackBean event with a true status. Both HTTP callbacks end the
 * loading indicator and the refresh spinner.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fyp.routeannotation.Route;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.ShopManagementAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityShopManagementBinding;
import org.dalvonia.merchantmodule.entity.ApplyBackBean;
import org.dalvonia.merchantmodule.entity.ShopManagement;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Constant;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商铺管理主页
 */
@Route("ACTIVITY_SHOP_MANAGEMENT")
public class ActivityShopManagement extends BaseActivity implements HttpCallback, SwipeRefreshLayout.OnRefreshListener {
    private ActivityShopManagementBinding mBinding = null;
    /**
     * Starts as an empty instance and is replaced on each successful response; the click handler
     * reads sections from the latest one.
     */
    private ShopManagement mEntity = null;
    private ShopManagementAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so ApplyBackBean events reach only a live
        // screen.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_management);
        initToolBar(mBinding.toolbar,"供应商");
        startLoad(1);
        // When index_template is 1 and no guide flag is stored, this ends the loading indicator,
        // hides ivIamge and passes the guide flag to UserUtil.setGuideShop.
        if (LSharePreference.getInstance(context).getString("index_template").equals("1")
                && UserUtil.getGuideShop(context).equals("")) {
            stopLoad();
            mBinding.ivIamge.setVisibility(View.GONE);
            UserUtil.setGuideShop(context, "guideshop");
        }
        initView();
        initData();
        initClick();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApplyBackBean entity) {
        // Delivered on the main thread; only a true status requests the summary again.
        if (entity.isStatus()) {
            initData();
        }
    }

    /**
     * 设置点击事件
     */
    private void initClick() {
        mBinding.ivIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.ivIamge.setVisibility(View.GONE);
            }
        });
        mBinding.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MY_MESSAGE"));
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // When CommonUtil.isFastClick() returns true, the tap is ignored.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // Dispatch compares the tapped section's href with fixed keys, and an href that
                // matches none of them does nothing. Taps can arrive only after a successful
                // response, because the adapter is attached to rvView only then.
                if (mEntity.getList().getSection().get(position).getHref().equals("merchants_product")) {//商品管理
                    startActivity(ActivityProductManageNew.class);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_order")) {//订单管理
                    startActivity(ActivityOrderManager.class);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_assets")) {//资产管理
                    startActivity(ActivityMyShopWithdrawal.class);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_comment")) {//评价管理
                    startActivity(ActivityProductManageComment.class);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_show")) {//我的店铺
                    Bundle bundles = new Bundle();
                    // The my-shop and shop-settings screens both receive the company id, under
                    // different keys: id here, and cid with editable true below.
                    bundles.putString("id", mEntity.getList().getCompany_info().getCompany_id());
                    CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_COMPANY_HOME"), bundles);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_setting")) {//店铺设置
                    Bundle bundles = new Bundle();
                    bundles.putString("cid", mEntity.getList().getCompany_info().getCompany_id());
                    bundles.putBoolean("editable", true);
                    bundles.putString("company_apply", "");
                    startActivity(ActivityApplyCompany.class, bundles);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("merchants_group")) {//分组设置
                    Bundle bundles = new Bundle();
                    bundles.putString("title", getString(R.string.tips_group_seeting));
                    bundles.putString("type", "true");
                    bundles.putString("id", mEntity.getList().getCompany_info().getCompany_id());
                    startActivity(ActivityProductManageGroupSetting.class, bundles);
                } else if (mEntity.getList().getSection().get(position).getHref().equals("curve_show")) {//点击的次数
                    Bundle bundles = new Bundle();
                    // Click statistics open in the shared web view at a path under
                    // Constant.APP_BASE_URL.
                    bundles.putString("url", Constant.APP_BASE_URL + "index.php?g=app&m=apps&a=curvepv");
                    startActivity(ActivityWeb.class, bundles);
                }
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mEntity = new ShopManagement();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.rvView.setLayoutManager(new GridLayoutManager(context, 3));
        // Created with no data and not yet attached to rvView; onResponseSucceed fills it and
        // attaches it.
        mAdapter = new ShopManagementAdapter(context, null);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // GET request with no parameters; the what value is 0 and neither callback checks it.
        httpGetRequest("merchants/index", null, this, 0);
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        // Both loading indicators are cleared before parsing, so a malformed body still ends them;
        // a JSONException is only printed.
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("40000")) {
                mEntity = JSON.parseObject(result, ShopManagement.class);
                // An empty banner or logo URL leaves the current image in place instead of loading
                // one.
                if (!mEntity.getList().getCompany_info().getBgimg().equals("")) {
                    LoadImage(mBinding.ivBg, mEntity.getList().getCompany_info().getBgimg());
                }
                if (!mEntity.getList().getCompany_info().getLogo().equals("")) {
                    LoadImage(mBinding.ivHead, mEntity.getList().getCompany_info().getLogo());
                }
                mBinding.tvUsername.setText(mEntity.getList().getCompany_info().getCompany_name());
                // Attaching the adapter on each success is what makes the grid, and with it item
                // clicks, appear.
                mAdapter.setNewData(mEntity.getList().getSection());
                mBinding.rvView.setAdapter(mAdapter);
            } else {
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        // A failed request keeps whatever was shown before and only reports the error.
        Toast("网络请求失败");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the same request; the spinner is stopped in whichever callback
        // answers.
        initData();
    }
}
