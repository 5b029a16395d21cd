/*
 * Lists commission income and expense entries page by page from commission/item. onRefresh resets
 * page to 1 and clears isLoadMore; onLoadMore increments page and sets the flag. onResponseSucceed
 * reads the flag to choose between replacing the adapter data and appending to it. mEntity holds
 * only the most recently parsed page.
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
import org.dalvonia.hdmodule.adapter.MyPamentDetailsAdapter;
import org.dalvonia.hdmodule.databinding.ActivityMyPaymentDetailsBinding;
import org.dalvonia.hdmodule.entity.MyPaymentDetailsEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

/**
 * 我的收支明细
 */
public class ActivityMyPaymentDetails extends BaseActivity implements HttpCallback, RefreshLayout.OnRefreshListener,RefreshLayout.OnLoadMoreListener {
    private ActivityMyPaymentDetailsBinding mBinding = null;
    /**
     * Set by whichever action sent the last request; onResponseSucceed and onRequestFailure both
     * read it to decide how to handle the result.
     */
    private boolean isLoadMore = false;
    private int page  = 1;
    private MyPaymentDetailsEntity mEntity = new MyPaymentDetailsEntity();
    private MyPamentDetailsAdapter mAdapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(ActivityMyPaymentDetails.this, R.layout.activity_my_payment_details);
        initToolBar(mBinding.toolbar);
        initView();
        onRefresh();
    }
    private void initView() {
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; the first response supplies the list through setNewData.
        mAdapter = new MyPamentDetailsAdapter(null);
        mBinding.rvView.setAdapter(mAdapter);
        // Shows the spinner for the first load, which onCreate starts through onRefresh.
        mBinding.swipe.setRefreshing(true);
        mBinding.swipe.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isLoadMore = false;
        initData(page);
    }

    private void initData(int i) {
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(i));
        httpGetRequest("commission/item",map,this,0);
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        mEntity = JSON.parseObject(result,MyPaymentDetailsEntity.class);
        mBinding.swipe.setRefreshing(false);
        mBinding.swipe.loadFinish();
        if(!isLoadMore){
            // The empty-state view is toggled only on the first page; an empty later page leaves
            // it unchanged.
            mBinding.includeDataNull.setVisibility(mEntity.getList().getCommissionList().size() == 0 ? View.VISIBLE : View.GONE);
            showFirstPage();
        }else{
            appendPage();
        }
    }
    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        if(isLoadMore){
            // Rolls page back so the next load-more asks for the same page again, e.g. a failure
            // while loading page 3 leaves page at 2, and the next onLoadMore requests 3 once more.
            page -= 1;
        }
        mBinding.swipe.setRefreshing(false);
        mBinding.swipe.loadFinish();
    }

    private void appendPage() {
        mAdapter.addData(mEntity.getList().getCommissionList());
        // An empty appended page marks the end of the list through loadComplete; page keeps its
        // incremented value.
        if(mEntity.getList().getCommissionList().size() == 0){
            mBinding.swipe.loadComplete();
        }
    }

    private void showFirstPage() {
        mAdapter.setNewData(mEntity.getList().getCommissionList());
    }

    @Override
    public void onLoadMore() {
        page += 1;
        isLoadMore = true;
        initData(page);
    }
}
