/*
 * Shows a paged list fetched from HApi.GET_WAIT_ENTER_ACCOUNT. Pull-to-refresh resets to page 1
 * and load-more moves the page forward. The initial load and both gestures go through requestData,
 * which answers to this activity with request code 0. The shared page field tells the response
 * callbacks whether to replace the list or append to it. The first page also supplies a waiting
 * total and help text, and the help link passes that text on to WaitEnterAccountHelpActivity.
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
import org.dalvonia.hdmodule.adapter.WaitEnterAccountAdapter;
import org.dalvonia.hdmodule.databinding.ActivityWaitEnterAccountBinding;
import org.dalvonia.hdmodule.entity.WaitEnterAccountEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class WaitEnterAccountActivity extends BaseActivity implements HttpCallback {
    ActivityWaitEnterAccountBinding mBinding;
    private WaitEnterAccountAdapter mAdapter;
    /**
     * Page number sent with the next request; it starts at 1, and the response callbacks read it
     * again to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Help text from the last page-1 response; it stays null until that response arrives, so a tap
     * before then passes null on.
     */
    private String help;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wait_enter_account);
        init();
    }

    private void init() {
        initToolBar(mBinding.toolbar, "待入账明细");
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; rows arrive with the first successful response.
        mAdapter = new WaitEnterAccountAdapter(context, null);
        mBinding.list.setAdapter(mAdapter);
        mBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more, because an empty page turns it off through loadComplete;
                // without this, paging would stay off after a refresh.
                mBinding.refreshLayout.loadMoreEnabled();
                page = 1;
                requestData();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; onRequestFailure steps it back, so a failed
                // load-more retries the same page.
                page++;
                requestData();
            }
        });
        // Shows the refreshing indicator for the initial load; either callback clears it.
        mBinding.refreshLayout.setRefreshing(true);
        requestData();

        mBinding.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("content", help);
                CommonUtil.startActivity(context, WaitEnterAccountHelpActivity.class, bundle);
            }
        });
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        httpGetRequest(HApi.GET_WAIT_ENTER_ACCOUNT, map, this, 0);
    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        mBinding.refreshLayout.loadFinish();
        mBinding.refreshLayout.setRefreshing(false);
        WaitEnterAccountEntity entity = JSON.parseObject(response, WaitEnterAccountEntity.class);
        // Page 1 replaces the list and reads the header fields, while later pages only append
        // rows. Example: a refresh sets page 1 and a 10-row response replaces the list; load-more
        // then makes page 2 and its rows are appended.
        if (page == 1) {
            mBinding.tvNoEntryRecord.setVisibility(entity.getList().getOrder_list().size() == 0 ? View.VISIBLE : View.GONE);
            mAdapter.setNewData(entity.getList().getOrder_list());
            mBinding.tvWaitMoney.setText(entity.getList().getWait());
            help = entity.getList().getHelp();
        } else {
            mAdapter.addData(entity.getList().getOrder_list());
        }

        // An empty page marks the end of the data, so load-more stays off until the next refresh.
        if (entity.getList().getOrder_list().size() == 0) {
            mBinding.refreshLayout.loadComplete();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // Only load-more pages are rolled back; page 1 never drops below 1.
        if (page > 1) {
            page--;
        }
        mBinding.refreshLayout.loadFinish();
        mBinding.refreshLayout.setRefreshing(false);
    }
}
