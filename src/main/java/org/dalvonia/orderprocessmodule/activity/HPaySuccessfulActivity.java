/*
 * Shows the screen after a successful payment. Launch extras choose between an order-upgrade
 * layout and a plain success layout, and can open a share card dialog. A paged recommendation list
 * is loaded from "pay/check/order": the refresh layout's listeners move mPage and call initData,
 * then onResponseSucceed replaces the adapter data for page 1 or appends it for later pages, while
 * onRequestFailure rolls the page back. Back and toolbar navigation both route to the main home
 * screen.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.adapter.PaySuccessfulAdapter;
import org.dalvonia.orderprocessmodule.databinding.ActivityHPaySuccessfulBinding;
import org.dalvonia.orderprocessmodule.entity.PaySuccessEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.card.CardDialog;
import org.dalvonia.utilslibrary.cardshare.card.NormalGoodsCard;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpCallback to receive its own request results, and both refresh listeners so
 * pull-to-refresh and load-more drive the paging.
 */
public class HPaySuccessfulActivity extends BaseActivity implements HttpCallback, RefreshLayout.OnRefreshListener
        , RefreshLayout.OnLoadMoreListener {

    private static final String OUT_TRADE_NO = "out_trade_no";
    /**
     * Value of the TYPE extra that switches the screen to the upgrade layout.
     */
    private static final String ORDER_UPGRADE = "upgrade_order";
    private static final String TYPE = "type";
    private static final String ID = "id";
    private static final String SHARE_PRICE = "share_price";
    private static final String SHARE_IMG = "share_img";
    private static final String SHARE_URL = "share_url";
    private static final String SHORT_TITLE = "short_title";
    private static final String ORDER_ITEM = "orderItem";
    private static final String ORDER_LIST = "orderList";
    private static final String JUMP_LOGO = "jumpLogo";
    private static final String END_AT = "end_at";
    /**
     * Only the exact value "off" suppresses the share dialog; a missing flag still shows it.
     */
    private static final String SHARE_FLAG = "share_flag";

    private ActivityHPaySuccessfulBinding mBinding;

    private PaySuccessEntity mEntity;
    private PaySuccessfulAdapter mAdapter = null;
    /**
     * One-based page sent as "page": onLoadMore increments it, onRefresh resets it to 1 and
     * onRequestFailure steps it back.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_h_pay_successful);

        init();
    }

    /**
     * initView runs first so mAdapter and the refresh listeners exist before initData can produce
     * a response.
     */
    protected void init() {
        initView();
        initBundle();
        initData();
        initClick();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When TYPE is "upgrade_order" the upgrade block and view-order button show and the
            // success block hides; any other value, or a missing one (read as ""), gives the
            // reverse.
            mBinding.llUpgrade.setVisibility(ORDER_UPGRADE.equals(bundle.getString(TYPE, ""))
                    ? View.VISIBLE : View.GONE);
            mBinding.btnToViewOrder.setVisibility(ORDER_UPGRADE.equals(bundle.getString(TYPE, ""))
                    ? View.VISIBLE : View.GONE);
            mBinding.llSuccess.setVisibility(ORDER_UPGRADE.equals(bundle.getString(TYPE, ""))
                    ? View.GONE : View.VISIBLE);
            if (!"off".equals(bundle.getString(SHARE_FLAG))) {
                // Any share extra that is absent is passed on as null.
                showShare(bundle.getString(SHARE_PRICE),
                        bundle.getString(SHARE_IMG),
                        bundle.getString(SHARE_URL),
                        bundle.getString(SHORT_TITLE),
                        bundle.getString(END_AT));
            }
        }
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        // A missing trade number is sent as an empty string.
        params.put(OUT_TRADE_NO, getIntent().getExtras().getString(OUT_TRADE_NO, ""));
        params.put("page", String.valueOf(mPage));
        // Mark 0 is the only one used, so the callbacks do not check it.
        HttpFactory.createHttpRequest().getRequest("pay/check/order",
                params, this, 0);
    }

    private void initClick() {
        mBinding.btnBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MAIN_HOME"),bundle);
            }
        });

        mBinding.btnToViewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Forwards the order id extra (empty if absent) to order details and finishes, so
                // this screen is not returned to.
                bundle.putString(ID, getIntent().getExtras().getString(ID, ""));
                CommonUtil.startActivity(context, ActivityOrderDetails.class, bundle);
                finish();
            }
        });

        mBinding.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MAIN_HOME"),bundle);
            }
        });

        mBinding.btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startActivity(context, ActivityOrder.class);
                finish();
            }
        });

    }

    private void initView() {
        initToolBar(mBinding.toolbar, getString(R.string.app_name));
        mBinding.tvName.setText("恭喜您成为" + getString(R.string.app_name) + "新店主");
        getSwipeBackLayout().setEnableGesture(false);
        // Recommendations are laid out two per row.
        mBinding.rvList.setLayoutManager(new GridLayoutManager(context, 2));
        mBinding.refresh.setOnRefreshListener(this);
        mBinding.refresh.setOnLoadMoreListener(this);
        // Starts with no data; it is attached to the list only when the first page arrives.
        mAdapter = new PaySuccessfulAdapter(null);
        // Turns off the list's own nested scrolling.
        mBinding.rvList.setNestedScrollingEnabled(false);

    }

    @Override
    protected boolean onNavigationClick() {
        CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MAIN_HOME"));
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so a back press opens home instead of finishing this activity
        // directly.
        CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MAIN_HOME"));
    }

    private void showShare(String price, String img, String shareUrl, String shorTitle, String time) {
        GoodsCardParam param = new GoodsCardParam();
        param.img = img;
        param.price = price;
        // Original price and dialog title are left empty; the end-time extra becomes activityTime
        // below.
        param.oprice = "";
        param.shareUrl = shareUrl;
        param.shareTitle = shorTitle;
        param.dialogTitle = "";
        param.isShowBuyInfo = true;
        param.platforms = new CardDialog.Platform[]{CardDialog.Platform.wx,
                CardDialog.Platform.wxCircle, CardDialog.Platform.saveCard};
        param.activityType = GoodsCardParam.ACTIVITY_BUY_AND_GET_IN_PROGRESS;
        param.activityTime = time;
        NormalGoodsCard card = new NormalGoodsCard(context, param);
        CardDialog cardDialog = new CardDialog(context);
        cardDialog.setCard(card);
        cardDialog.show();
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int mark) {
        // Both indicators are stopped because either refresh or load-more may have started the
        // request.
        mBinding.refresh.setRefreshing(false);
        mBinding.refresh.loadFinish();
        // Undoes the load-more increment so the next attempt asks for the same page, e.g. a failed
        // page 3 resets mPage to 2 and the next load-more requests 3 again; page 1 is never
        // reduced.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void onResponseSucceed(String s, int mark) {
        mBinding.refresh.setRefreshing(false);
        mBinding.refresh.loadFinish();
        try {
            JSONObject object = new JSONObject(s);
            // Only code "40000" counts as success; any other code shows the server's hint.
            if ("40000".equals(object.optString("code"))) {
                mEntity = JSON.parseObject(s, PaySuccessEntity.class);
                // Page 1 replaces the list and attaches the adapter, and the prompt shows only if
                // at least one item came back.
                if (mPage == 1) {
                    mAdapter.setNewData(mEntity.getList().getLike_list());
                    mBinding.rvList.setAdapter(mAdapter);
                    mBinding.tvPrompt.setVisibility(mEntity.getList().getLike_list().size() > 0 ?
                            View.VISIBLE : View.GONE);
                } else {
                    // An empty later page marks loading complete, stopping further load-more until
                    // onRefresh enables it again.
                    if (mEntity.getList().getLike_list().size() == 0) {
                        mBinding.refresh.loadComplete();
                    }
                    mAdapter.addData(mEntity.getList().getLike_list());
                }
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        mPage++;
        initData();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // Re-enables load-more, which an empty page may have turned off.
        mBinding.refresh.loadMoreEnabled();
        initData();
    }
}
