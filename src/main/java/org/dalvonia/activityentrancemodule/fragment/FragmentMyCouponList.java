/*
 * Shows one tab of the user's coupon list, chosen by the "type" argument, which sets the
 * empty-state text, the adapter mode and the "part" query parameter. Pages from
 * "store/mine/coupon" are collected into a list that the adapter displays. Lazy init,
 * pull-to-refresh and load-more all end in requestData, and the HttpCallback methods handle the
 * reply. The page counter and the list are the shared state: page 1 replaces the list, later pages
 * append to it, and a rejected or failed later page moves the counter back. Tapping an item child
 * opens a different screen depending on that coupon's own type.
 */
package org.dalvonia.activityentrancemodule.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.adapter.MyDiscountCouponAdapter;
import org.dalvonia.activityentrancemodule.entity.MyCouponListEntity;
import org.dalvonia.utilslibrary.base.BaseLazyFragment;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMyCouponList extends BaseLazyFragment implements HttpCallback {

    private RefreshLayout mRefreshLayout;
    private RecyclerView mList;
    private LinearLayout mLl_null;
    private TextView mTvNoCoupon;

    private MyDiscountCouponAdapter adapter;
    private MyCouponListEntity mEntity;

    /**
     * Passed to the adapter's constructor and read by position in the click handler; responses
     * clear or append to it in place and then call notifyDataSetChanged rather than replacing it.
     */
    private List<MyCouponListEntity.ListBean.CompanyCouponListBean> list = new ArrayList<>();
    private String mType;
    /**
     * 1-based page number sent as "page": reset to 1 on refresh, raised on load-more, and lowered
     * again when a later page is rejected or fails.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_coupon_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // The spinner is shown before the first request and cleared at the top of
        // onResponseSucceed.
        mRefreshLayout.setRefreshing(true);
        requestData();
    }

    private void initView() {
        mRefreshLayout = (RefreshLayout) getView().findViewById(R.id.refresh_layout);
        mList = (RecyclerView) getView().findViewById(R.id.list);
        mLl_null = (LinearLayout) getView().findViewById(R.id.ll_null);
        mTvNoCoupon = (TextView) getView().findViewById(R.id.tv_no_coupon);
        //当前页面的类型
        mType = getArguments().getString("type", "-1");
        switch (mType) {
            case "1":
                mTvNoCoupon.setText("您当前没有可使用的优惠券~");
                break;
            case "2":
                mTvNoCoupon.setText("您当前还没有使用过优惠券~");
                break;
            case "3":
                mTvNoCoupon.setText("您当前还没有失效的优惠券~");
                break;
        }
        mList.setLayoutManager(new LinearLayoutManager(context));
        // Runs after mType is read, because the adapter is built with it.
        setAdapter();
    }

    private void initClick() {
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is re-enabled here because an earlier empty page calls loadComplete on
                // the same layout.
                mRefreshLayout.loadMoreEnabled();
                page = 1;
                requestData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; the response handlers roll it back if
                // that page does not arrive.
                page++;
                requestData();
            }
        });
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("part", mType);
        map.put("page", String.valueOf(page));
        httpGetRequest("store/mine/coupon", map, FragmentMyCouponList.this, 0);
    }

    private void setAdapter() {
        adapter = new MyDiscountCouponAdapter(context, list, mType);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The data id is used only by the product and company routes; the home route
                // ignores the bundle.
                bundle.putString("id", list.get(position).getData_id());
                String type = list.get(position).getType();
                if (type.equals("1")) {
                    //全场适用
                    startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MAIN_HOME"));
                } else if (type.equals("2")) {
                    //指定商品可用
                    startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
                } else if (type.equals("3")) {
                    //指定企业可用
                    startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_COMPANY_HOME"), bundle);
                } else {
                    Toast("出错啦");
                }
                Log("被点击了----->type=" + type);

            }
        });
        mList.setAdapter(adapter);
    }

    @Override
    public void onResponseSucceed(String result, int id) {
        // Both indicators are stopped before parsing, so they end even when the body cannot be
        // parsed.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.loadFinish();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString yields an empty string for a missing code, so such a body takes the else
            // branch, where getString("hint") can throw into the catch below.
            if (jsonObject.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(result, MyCouponListEntity.class);
                // Page 1 replaces the list and later pages append: after two pages of 10 items the
                // list holds 20, and a refresh cuts it back to page 1's items.
                if (page == 1) {
                    list.clear();
                    list.addAll(mEntity.getList().getCompany_coupon_list());
                } else {
                    list.addAll(mEntity.getList().getCompany_coupon_list());
                }
                adapter.notifyDataSetChanged();
                // An empty page marks the end of data: if page 3 returns zero items, loadComplete
                // is called and page stays at 3.
                if (mEntity.getList().getCompany_coupon_list().size() == 0) {
                    mRefreshLayout.loadComplete();
                }
            } else {
                // Undoes the load-more increment so the next load-more asks for the same page;
                // page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try/catch, so the empty view follows the list contents even when parsing
        // failed.
        mLl_null.setVisibility(list.size() != 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        // Same rollback as a rejected response, so retrying load-more requests the page that
        // failed.
        if (page > 1) {
            page--;
        }
        stopLoad();
        Log(e);
    }
}
