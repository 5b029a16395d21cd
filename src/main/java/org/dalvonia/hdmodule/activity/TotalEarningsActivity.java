/*
 * Shows accumulated earnings as a paged list from the GET_TOTAL_EARNINGS endpoint, using one page
 * counter. Refresh resets it to 1 and load-more advances it; page 1 replaces the list and later
 * pages are appended. An empty first page also shows a no-income label, and any empty page
 * switches load-more off until the next refresh.
 */
package org.dalvonia.hdmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.adapter.TotalEarningsAdapter;
import org.dalvonia.hdmodule.databinding.ActivityTotalEarningBinding;
import org.dalvonia.hdmodule.entity.TotalEarningsEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class TotalEarningsActivity extends BaseActivity implements HttpCallback {

    private ActivityTotalEarningBinding mBinding;
    private TotalEarningsAdapter mAdapter;

    /**
     * Page last requested; 1 on start and after every refresh.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_total_earning);
        init();
    }

    private void init() {
        initToolBar(mBinding.toolbar, "累计收益");
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TotalEarningsAdapter(context, null);
        mBinding.list.setAdapter(mAdapter);

        mBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Turns load-more back on after an empty page disabled it.
                mBinding.refreshLayout.loadMoreEnabled();
                requestData();
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so onResponseSucceed appends the result; a
                // failure steps it back.
                page++;
                requestData();
            }
        });
        // The initial load shows the refresh indicator while page 1 is fetched.
        mBinding.refreshLayout.setRefreshing(true);
        requestData();
    }


    private void requestData() {
        Map<String,String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        httpGetRequest(HApi.GET_TOTAL_EARNINGS, params, this, 0);
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
        TotalEarningsEntity entity = JSON.parseObject(result, TotalEarningsEntity.class);
        if(page == 1) {
            // The no-income label changes only on page 1: shown for an empty first page, hidden
            // otherwise, and left as is while later pages load.
            mBinding.tvNoIncome.setVisibility(entity.getList().getOrder_list().size() == 0 ? View.VISIBLE : View.GONE);
            mAdapter.setNewData(entity.getList().getOrder_list());
        }else {
            mAdapter.addData(entity.getList().getOrder_list());
        }
        // Any empty page, first or later, marks the end and stops further load-more.
        if(entity.getList().getOrder_list().size() == 0) {
            mBinding.refreshLayout.loadComplete();
        }
    }


    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // Clears both indicators so the list can be pulled or scrolled again; a failed load-more
        // page is requested again next time.
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
        // Example: page 4 fails and page drops back to 3, so the next load-more asks for 4 again.
        if (page > 1) {
            page--;
        }
    }
}
