/*
 * Shows withdrawal records, choosing the endpoint from the "urlshop" extra passed by the caller.
 * The page field drives both the request and the response handling. Page 1 replaces the list and,
 * when commission_info has exactly two entries, fills the two totals; later pages are appended.
 * Refresh resets page to 1 and re-enables load-more, load-more increments page, and a failure on a
 * later page steps it back.
 */
package org.dalvonia.hdmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.adapter.MyWithdrawalsLosgsAdapter;
import org.dalvonia.hdmodule.databinding.ActivityWithdrawalsLosgsBinding;
import org.dalvonia.hdmodule.entity.MyWithdrawalsLogsEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

/**
 * 提现记录
 */
@Route("ACTIVITY_MY_WITHDRAW_LOGS")
public class ActivityMyWithdrawalsLogs extends BaseActivity implements HttpCallback {
    private ActivityWithdrawalsLosgsBinding mBinding = null;
    private MyWithdrawalsLogsEntity mEntity = null;
    private int page = 1;
    private MyWithdrawalsLosgsAdapter mAdapter = null;
    /**
     * Holds the "urlshop" extra; "1" selects commission/record, and any other value selects
     * merchants/present_record.
     */
    private String mFlag = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(ActivityMyWithdrawalsLogs.this, R.layout.activity_withdrawals_losgs);
        initToolBar(mBinding.toolbar);
        initView();
        initData();
        initClick();
    }
    private void initClick() {
        // Shows the spinner for the request that initData already sent in onCreate.
        mBinding.refresh.setRefreshing(true);
        mBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Re-enables load-more so paging can resume from page 1 after an earlier
                // end-of-list.
                mBinding.refresh.loadMoreEnabled();
                initData();
            }
        });
        mBinding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page += 1;
                initData();
            }
        });
    }


    private void initView() {
        // getExtras() is read without a check, so callers must start this screen with a bundle.
        mFlag = getIntent().getExtras().getString("urlshop");
        mEntity = new MyWithdrawalsLogsEntity();
        mAdapter = new MyWithdrawalsLosgsAdapter(context,null);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
    }
    private void initData() {
        String url = mFlag.equals("1") ? "commission/record" : "merchants/present_record";
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        httpGetRequest(url,map,ActivityMyWithdrawalsLogs.this,0);
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        mEntity = JSON.parseObject(result, MyWithdrawalsLogsEntity.class);
        mBinding.refresh.setRefreshing(false);
        mBinding.refresh.loadFinish();
        if(page == 1){
            // The totals are set only when exactly two entries arrive: index 0 goes to tvPriceZ
            // and index 1 to tvPriceD; any other count leaves both labels unchanged.
            if(mEntity.getList().getCommission_info().size() == 2){
                mBinding.tvPriceZ.setText(mEntity.getList().getCommission_info().get(0).getMoney());
                mBinding.tvPriceD.setText(mEntity.getList().getCommission_info().get(1).getMoney());
            }
            mAdapter.setNewData(mEntity.getList().getWithdrawals_list());
        }else{
            mAdapter.addData(mEntity.getList().getWithdrawals_list());
            // An empty later page ends paging through loadComplete; page keeps its value.
            if(mEntity.getList().getWithdrawals_list().size() == 0){
                mBinding.refresh.loadComplete();
            }
        }
    }
    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // Page 1 is never decremented, so a failed refresh simply asks for page 1 again next time.
        if(page > 1){
            page -= 1;
        }
        mBinding.refresh.setRefreshing(false);
        mBinding.refresh.loadFinish();
    }

}
