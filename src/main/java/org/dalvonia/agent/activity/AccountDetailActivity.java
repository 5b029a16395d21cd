/*
 * Shows a paged account history, with recharge and expenditure totals above a list of balance
 * records. Each request to "agent/goods/record" sends the current page. Pull-to-refresh resets
 * page to 1 and load-more increments it. The success callback reads the same page field to decide
 * whether to replace the list or append to it. A failed request rolls page back, so the next
 * load-more asks for the same page again.
 */
package org.dalvonia.agent.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.dalvonia.agent.R;
import org.dalvonia.agent.adapter.AccountDetailAdapter;
import org.dalvonia.agent.databinding.ActivityAccountDetailBinding;
import org.dalvonia.agent.entity.AccountDetailEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class AccountDetailActivity extends BaseActivity implements HttpCallback {
    private ActivityAccountDetailBinding mBinding;
    private AccountDetailAdapter mAdapter;
    /**
     * page is 1-based and is shared between building the request and handling the response. It
     * must not change between the two.
     */
    private int page = 1;
    private AccountDetailEntity mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_detail);
        init();
    }

    private void init() {
        initView();
        // The loading indicator started here is stopped in both callbacks.
        startLoad(0);
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        httpGetRequest("agent/goods/record", params, this, 0);
    }

    private void initView() {
        setToolBar();
        // The adapter starts with no data and is filled by setData once the first response
        // arrives.
        mAdapter = new AccountDetailAdapter(null);
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mBinding.list.setAdapter(mAdapter);
        mBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData();
                // Load-more is re-enabled on each refresh, so paging can go on from page 1.
                mBinding.refreshLayout.loadMoreEnabled();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is incremented before the request is sent. If the request fails,
                // onRequestFailure decrements it again, so a failed page 3 goes back to 2.
                page++;
                initData();
            }
        });
    }

    private void setToolBar() {
        initToolBar(mBinding.toolbar, "账户明细");
        mBinding.toolbar.setBackgroundColor(getStatusBarColor());
        mBinding.toolbar.setTitleTextColor(Color.WHITE);
        mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back_w);
    }

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#ffff5a5a");
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    private void setData() {
        List<AccountDetailEntity.ListBean.BalanceBean> data = mEntity.getList().getBalance();

        // The totals and the empty hint are updated only for the first page, so later pages leave
        // them as they were.
        if (page == 1) {
            mBinding.tvCharge.setText(mEntity.getList().getData().getRecharge());
            mBinding.tvExpend.setText(mEntity.getList().getData().getExpenditure());
            mBinding.tvEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        }
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        // An empty page ends load-more through loadComplete. For example, if page 4 returns zero
        // records, no further pages are offered.
        if (data.size() == 0) {
            mBinding.refreshLayout.loadComplete();
        }
    }

    @Override
    public void onResponseSucceed(String response, int id) {
        stopLoad();
        // Both the refresh and load-more indicators are reset, whichever gesture triggered the
        // request.
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
        mEntity = JSON.parseObject(response, AccountDetailEntity.class);
        setData();

    }

    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        stopLoad();
        // Page 1 is never decremented, so a failed refresh stays on page 1.
        if (page > 1) {
            page--;
        }
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
    }
}
