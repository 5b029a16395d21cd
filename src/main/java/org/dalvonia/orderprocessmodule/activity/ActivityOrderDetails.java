/*
 * Shows the full detail of one order. initView reads the order id and type from the intent, closes
 * the screen when there are no extras, and prepares four RecyclerViews. Each onResume, and each
 * onRefresh call, re-requests the order through initData. onResponseSucceed parses the reply into
 * mEntity and copies a few fields into the static strings. It then fills the status, logistics,
 * address, shop, product, extra-info, order-info and button sections, and adds a group-buy header
 * when the activity type is "3". Three of the four click handlers return early while mEntity is
 * null. On destroy, the screen posts ActivityOrder's class name on EventBus and unregisters the
 * button adapter.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.adapter.OrderDetails1Adapter;
import org.dalvonia.orderprocessmodule.adapter.OrderDetails2Adapter;
import org.dalvonia.orderprocessmodule.adapter.OrderDetails3Adapter;
import org.dalvonia.orderprocessmodule.adapter.OrderDetails4Adapter;
import org.dalvonia.orderprocessmodule.databinding.ActivityOrderDetailsBinding;
import org.dalvonia.orderprocessmodule.entity.OrderDetailsEntity;
import org.dalvonia.orderprocessmodule.utils.IRefreshEvent;
import org.dalvonia.utilsactivitylibrary.activity.CustomerServiceWebActivity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
@Route("ACTIVITY_ORDER_DETAILS")
public class ActivityOrderDetails extends BaseActivity implements HttpCallback, IRefreshEvent {

    private ActivityOrderDetailsBinding mBinding = null;
    private OrderDetails1Adapter mAdapter1 = null;
    private OrderDetails2Adapter mAdapter2 = null;
    private OrderDetails3Adapter mAdapter3 = null;
    private OrderDetails4Adapter mAdapter4 = null;

    private String mToolbarName;
    private int orderType;//订单类型

    /**
     * Bit tested against orderType. Bit value 1 selects the agent endpoints and hides the shop and
     * invoice rows; bit value 2, tested as a literal in initView, hides the contact button. For
     * example, orderType 3 sets both bits: agent URLs are used, the company and invoice rows are
     * hidden, and so is the button.
     */
    public static final int AGENT_ORDER = 1;


    /**
     * Null until the first successful response, and replaced on each reload.
     */
    public OrderDetailsEntity mEntity;
    /**
     * Static, so opening another order detail overwrites these for every instance; mId is set
     * back from mOrderId on each load, the others on each successful response.
     */
    public static String mId = "";//订单id
    /**
     * Instance copy of the id from this screen's own intent, used to restore the static mId before
     * each request.
     */
    private String mOrderId = "";//本页面的订单id
    public static String payment_id = "";//支付id
    public static String mCompanyId = "";//商家id
    public static String mCompanyName = "";//商家名
    public static String mReason = "";//退款理由

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);

        initView();

        mToolbarName = getString(R.string.title_order_details);
        initToolBar(mBinding.toolbar, mToolbarName, mBinding.ivImg);
        initClick();
    }

    public OrderDetailsEntity getData() {
        return mEntity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only once in onCreate, refreshes the detail when the user
        // comes back from screens opened here, such as logistics, invoice or group detail.
        initData();
    }

    private void initClick() {

        mBinding.rlInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", mId);
                // Passes the static mId, which holds whichever order detail was loaded most
                // recently.
                bundle.putString("url", mEntity.getList().getInvoice().getInvoice_web());
                startActivity(OpenInvoiceActivity.class, bundle);
            }
        });

        mBinding.llLogisticsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == mEntity) {
                    return;
                }
                // With flag "0", onResponseSucceed hides the arrow and the time, and taps on the
                // row are ignored to match.
                if ("0".equals(mEntity.getList().getLogistics_info().getLogistics_flag())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                // The agent bit picks the logistics endpoint that ActivityLogistics will call,
                // because that screen takes its path from the "url" extra.
                if (((orderType & AGENT_ORDER) == AGENT_ORDER)) {
                    bundle.putString("url", "agent/order/logistics");
                } else {
                    bundle.putString("url", "order/logistics");
                }
                CommonUtil.startActivity(context, ActivityLogistics.class, bundle);
            }
        });

        mBinding.llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == mEntity) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntity.getList().getOrder_detail().getCompany_id());
                // The target screen is found at runtime by its route name through RouteUtils, not
                // through a class reference.
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_COMPANY_HOME"), bundle);
            }
        });

        mBinding.btnRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mEntity) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", mEntity.getList().getOrder_detail().getCompany_customer_url());
                CommonUtil.startActivity(context, CustomerServiceWebActivity.class, bundle);
            }
        });
    }

    private void initData() {
        startLoad(1);

        Map<String, String> params = new HashMap<>();
        mId = mOrderId;
        params.put("order_id", mId);

        String url = "order/item";
        // Same bit test as in initView. For example, orderType 1 or 3 requests agent/order/item,
        // while 0 or 2 requests order/item.
        if ((orderType & AGENT_ORDER) == AGENT_ORDER) {
            url = "agent/order/item";
        }
        httpGetRequest(url, params, this, 0);

    }

    private void initView() {
        Bundle mBundle = getIntent().getExtras();
        // Without extras there is no order id, so the screen closes. Only initView returns early,
        // so onCreate still goes on to the toolbar and click setup after finish() returns.
        if (null == mBundle) {
            finish();
            return;
        }
        mId = mBundle.getString("id");
        mOrderId = mId;
        orderType = mBundle.getInt("order_type", 0);

        // The adapters are created with no data and are filled by setNewData on each response;
        // mAdapter1 also receives the order id and the order type as a string.
        mAdapter1 = new OrderDetails1Adapter(context, null, mId, String.valueOf(orderType));
        mAdapter2 = new OrderDetails2Adapter(null);
        mAdapter3 = new OrderDetails3Adapter(context, null);

        mBinding.rvView1.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView2.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView3.setLayoutManager(new LinearLayoutManager(context));

        // Nested scrolling is turned off so these lists move with the enclosing scroll view
        // instead of scrolling on their own.
        mBinding.rvView1.setNestedScrollingEnabled(false);
        mBinding.rvView2.setNestedScrollingEnabled(false);
        mBinding.rvView3.setNestedScrollingEnabled(false);
        mBinding.rvView4.setNestedScrollingEnabled(false);
        if ((orderType & AGENT_ORDER) == AGENT_ORDER) {
            mBinding.llCompany.setVisibility(View.GONE);
            mBinding.rlInvoice.setVisibility(View.GONE);
        }
        if ((orderType & 2) == 2) {
            mBinding.btnRelation.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResponseSucceed(String response, int id) {
        stopLoad();
        try {
            JSONObject mObject = new JSONObject(response);
            // optString gives an empty string for a missing code, so a reply without a code goes
            // to the hint branch instead of throwing.
            if ("40000".equals(mObject.optString("code"))) {

                mEntity = JSON.parseObject(response, OrderDetailsEntity.class);

                payment_id = mEntity.getList().getPayment_id();
                mCompanyId = mEntity.getList().getOrder_detail().getCompany_id();//商家id
                mCompanyName = mEntity.getList().getOrder_detail().getCompany_name();//商家名
                mReason = mEntity.getList().getOrder_detail().getReason();


                String strIntegral = mEntity.getList().getOrder_detail().getScore_info();
                // Only a null score_info hides the integral row; an empty string still shows the
                // row, with empty text.
                if (strIntegral == null) {
                    mBinding.llIntegral.setVisibility(View.GONE);
                } else {
                    mBinding.llIntegral.setVisibility(View.VISIBLE);
                    mBinding.tvIntegral.setText(mEntity.getList().getOrder_detail().getScore_info());
                }

                mBinding.logisticsMessage.setText(mEntity.getList().getLogistics_info().getLogistics_message());
                mBinding.logisticsTime.setText(mEntity.getList().getLogistics_info().getLogistics_time());
                String flag = mEntity.getList().getLogistics_info().getLogistics_flag();
                // All three views are set visible first, so a reload clears any hiding left by the
                // previous response. Then flag "0" hides the arrow and the time, and "-1" hides
                // the whole logistics row; any other flag leaves everything shown.
                mBinding.llLogisticsInfo.setVisibility(View.VISIBLE);
                mBinding.ivLogisticsArrow.setVisibility(View.VISIBLE);
                mBinding.logisticsTime.setVisibility(View.VISIBLE);
                if ("0".equals(flag)) {
                    mBinding.ivLogisticsArrow.setVisibility(View.GONE);
                    mBinding.logisticsTime.setVisibility(View.GONE);
                } else if ("-1".equals(flag)) {
                    mBinding.llLogisticsInfo.setVisibility(View.GONE);
                }

                mBinding.addressTitle.setText(mEntity.getList().getAddress_info().getAddress_title());
                mBinding.addressDetail.setText(mEntity.getList().getAddress_info().getAddress_detail());

                LoadImage(mBinding.groupImg, mEntity.getList().getOrder_detail().getCompany_logo());
                mBinding.groupName.setText(mEntity.getList().getOrder_detail().getCompany_name());

                LoadImage(mBinding.ivImge, mEntity.getList().getOrder_status_pic());
                mBinding.tvFirst.setText(mEntity.getList().getOrder_status_first());
                mBinding.tvSecond.setText(mEntity.getList().getOrder_status_second());
                // The second status line is hidden only for an exact empty string; a null value
                // counts as non-empty and leaves the line visible.
                mBinding.tvSecond.setVisibility(("".equals(mEntity.getList().getOrder_status_second())) ? View.GONE : View.VISIBLE);

                mAdapter1.setNewData(mEntity.getList().getOrder_detail().getProduct_list());
                mBinding.rvView1.setAdapter(mAdapter1);

                mAdapter2.setNewData(mEntity.getList().getOrder_detail().getOther_info());
                mBinding.rvView2.setAdapter(mAdapter2);

                mAdapter3.setNewData(mEntity.getList().getOrder_info());
                mBinding.rvView3.setAdapter(mAdapter3);

                // A new button adapter is built for each response. It is handed this activity as
                // its IRefreshEvent, through which it can reach onRefresh.
                mAdapter4 = new OrderDetails4Adapter(context, mEntity.getList().getOrderBtn(),
                        mEntity.getList().getOrder_detail().getCompany_id(),
                        mEntity.getList().getOrder_detail().getCompany_name(),
                        mEntity.getList().getOrder_detail().getCompany_customer_url(), this);
                // One grid column per button, so all buttons share a row; for example, three
                // buttons give three columns. With no buttons the span count would be 0, which
                // GridLayoutManager rejects, so 1 is used instead.
                mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, mEntity.getList().getOrderBtn().size() == 0 ? 1 : mEntity.getList().getOrderBtn().size()));
                mBinding.rvView4.setAdapter(mAdapter4);

                // When invoice is null, the invoice row's text and visibility are left as they
                // were.
                if (mEntity.getList().getInvoice() != null) {
                    mBinding.tvName.setText("明细；" + mEntity.getList().getInvoice().getName());
                    mBinding.rlInvoice.setVisibility("1".equals(mEntity.getList().getInvoice().getIs_invoice_show()) ? View.VISIBLE : View.GONE);
                }
                //判断是否为拼团
                if ("3".equals(mEntity.getList().getActivityType())) {
                    // Only activity type "3" touches llGroupHeadContainer; other types leave any
                    // header from an earlier load in place.
                    setGroupData();
                }
            } else {
                Toast(mObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        stopLoad();
        Toast("网络请求失败");
    }

    /*
     * 设置拼团信息
     */
    private void setGroupData() {
        OrderDetailsEntity.ListBean.GroupBean group = mEntity.getList().getGroup();
        if (null == group) {
            return;
        }
        View headView = View.inflate(context, R.layout.activity_order_detail_group_head, null);
        ((TextView) headView.findViewById(R.id.tv_status)).setText(group.getStatusName());
        RecyclerView rvHead = (RecyclerView) headView.findViewById(R.id.head);
        rvHead.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The head adapter is looked up by route name and given group.getUsers() as its one
        // argument, declared as List. The cast requires that route to yield a
        // RecyclerView.Adapter.
        rvHead.setAdapter((RecyclerView.Adapter) RouteUtils.getInstance(context)
                .getTargetInstance("GroupHeadListAdapter", new Object[]{group.getUsers()}, new Class[]{List.class}));
        ((TextView) headView.findViewById(R.id.tv_group_detail_identify)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", mId);
                startActivity(RouteUtils.getInstance(context).getTargetClass("GROUP_DETAIL_ACTIVITY"), mBundle);
            }
        });
        // Clearing the container first keeps a single header when onResume reloads the order and
        // this code runs again.
        mBinding.llGroupHeadContainer.removeAllViews();
        mBinding.llGroupHeadContainer.addView(headView);

    }

    @Override
    protected void onDestroy() {
        // ActivityOrder's canonical class name is posted as the event, even when no response ever
        // arrived.
        EventBus.getDefault().post(ActivityOrder.class.getCanonicalName());
        if (null != mAdapter4) {
            // mAdapter4 exists only after a successful response, hence the null check.
            mAdapter4.unregister();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
