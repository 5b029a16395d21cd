/*
 * Shows a paged list of sales records from the GET_SALE_AMOUNT endpoint. A single page counter
 * drives both pull-to-refresh, which resets it to 1, and load-more, which advances it; page 1
 * replaces the list and later pages are appended. An empty page ends load-more until the next
 * refresh, and a failed load-more steps the counter back.
 */
package org.dalvonia.hdmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.adapter.SaleRecorderAdapter;
import org.dalvonia.hdmodule.databinding.ActivitySaleRecordBinding;
import org.dalvonia.hdmodule.entity.SaleRecordEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class SaleRecordActivity extends BaseActivity implements HttpCallback {

    ActivitySaleRecordBinding mBinding;
    private SaleRecorderAdapter mAdapter;

    /**
     * Page last requested; the response handlers read it to decide between replacing and
     * appending.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sale_record);
        init();
    }

    private void requestData() {
        Map<String,String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        httpGetRequest(HApi.GET_SALE_AMOUNT, params, this, 0);
    }

    private void init() {
        initToolBar(mBinding.toolbar, "本月销售");
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; the first response fills it.
        mAdapter = new SaleRecorderAdapter(context, null);
        mBinding.list.setAdapter(mAdapter);
        mBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Re-enables load-more, which loadComplete turns off after an empty page.
                mBinding.refreshLayout.loadMoreEnabled();
                requestData();
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request so the response sees the new page number;
                // onRequestFailure undoes it.
                page++;
                requestData();
            }
        });
        // The first load shows the refresh indicator and fetches page 1.
        mBinding.refreshLayout.setRefreshing(true);
        requestData();
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        stopLoad();
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
        SaleRecordEntity entity = JSON.parseObject(result, SaleRecordEntity.class);
        // Page 1 replaces whatever is shown, as after a refresh; pages 2, 3 and so on are
        // appended.
        if(page == 1) {
            mAdapter.setNewData(entity.getList().getOrderList());
        }else {
            mAdapter.addData(entity.getList().getOrderList());
        }

        // An empty page means no more records, so load-more is switched off until the next
        // refresh.
        if(entity.getList().getOrderList().size() == 0) {
            mBinding.refreshLayout.loadComplete();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
        // Example: a load-more of page 3 fails, page returns to 2, and the next load-more asks for
        // 3 again; page 1 stays 1.
        if (page > 1) {
            page--;
        }
    }
}
