/*
 * Shows a paged score record list, sending the "id" argument as the "type" query parameter to
 * "integral/index". The fragment is its own refresh and load-more listener: each sets page and
 * isRefresh and then calls initData. onResponseSucceed uses isRefresh to either replace the
 * adapter's data, updating the no-data view, or append to it. A response without a list, or a
 * failed request, during load-more moves page back by one.
 */
package org.dalvonia.activityentrancemodule.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.adapter.WyqMyScoreAdapter;
import org.dalvonia.activityentrancemodule.databinding.FragmentMyScoreBinding;
import org.dalvonia.activityentrancemodule.entity.WyqMyScoreEntity;
import org.dalvonia.utilslibrary.base.BaseLazyFragment;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class FragmentMyScore extends BaseLazyFragment implements HttpCallback,RefreshLayout.OnRefreshListener,RefreshLayout.OnLoadMoreListener {
    private WyqMyScoreAdapter adapter;
    private FragmentMyScoreBinding mBinding = null;
    private WyqMyScoreEntity mEntity = new WyqMyScoreEntity();
    private int page = 1;
    /**
     * True for the first load and pull-to-refresh and false after load-more; it decides replace
     * versus append and whether page is rolled back.
     */
    private boolean isRefresh = true;
    private String id = ""; //请求参数type的值

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_score, container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        id = getArguments().getString("id");
        initAdapter();
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        mBinding.refresh.setRefreshing(true);
        initData();
    }

    private void initAdapter(){
        mBinding.refresh.setOnRefreshListener(this);
        mBinding.refresh.setOnLoadMoreListener(this);
        // The adapter starts with null data; the first successful response fills it through
        // setNewData.
        adapter = new WyqMyScoreAdapter(context,null);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerview.setAdapter(adapter);
    }

    private void initData(){
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type",id);
        httpGetRequest("integral/index",map, FragmentMyScore.this, 0);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        initData();
        // Load-more is re-enabled because an empty page earlier called loadComplete.
        mBinding.refresh.loadMoreEnabled();
    }

    @Override
    public void onLoadMore() {
        page ++;
        isRefresh = false;
        initData();
    }

    @Override
    public void onResponseSucceed(String s, int id) {
        mBinding.refresh.setRefreshing(false);
        mBinding.refresh.loadFinish();
        // The whole body is parsed with fastjson and no result code is checked, so any body that
        // carries a list is shown.
        mEntity = JSONObject.parseObject(s,WyqMyScoreEntity.class);
        if (mEntity == null || mEntity.getList() == null){
            // Only load-more is rolled back: a load-more of page 3 that yields no list leaves page
            // at 2, while a refresh keeps page at 1.
            if (!isRefresh) page--;
            return;
        }
        if (isRefresh){
            // The no-data view changes only on refresh, so appending an empty page never shows it.
            mBinding.tvNoData.setVisibility(mEntity.getList().getRecordList().size() ==0?View.VISIBLE : View.GONE);
            adapter.setNewData(mEntity.getList().getRecordList());
        }else{
            adapter.addData(mEntity.getList().getRecordList());
        }
        // An empty page, whether from refresh or load-more, stops further load-more until the next
        // refresh.
        if (mEntity.getList().getRecordList().size()==0){
            mBinding.refresh.loadComplete();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        // A failed load-more rolls the page number back so the same page is requested again.
        if (!isRefresh) page--;
        mBinding.refresh.setRefreshing(false);
        mBinding.refresh.loadFinish();
    }
}
