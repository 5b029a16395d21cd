/*
 * Shows a paged community goods list with a banner and a toolbar title taken from the first page's
 * reply. Each COMMUNITY_INDEX reply is parsed with no code check. Page one sets the banner and
 * toolbar and builds a fresh adapter, and later pages append to it. Load-more and refresh both
 * call initData, which sends whatever mPage holds at call time.
 */
package org.dalvonia.appcoremodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.adapter.ChampionsListAdapter;
import org.dalvonia.appcoremodule.databinding.ActivityChampionsListBinding;
import org.dalvonia.appcoremodule.entity.ChampionsListEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.GlideImageLoader;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class ChampionsListActivity extends BaseActivity implements HttpCallback
        , RefreshLayout.OnLoadMoreListener, RefreshLayout.OnRefreshListener {

    private ActivityChampionsListBinding mBinding;
    private ChampionsListEntity mEntity = null;
    private ChampionsListAdapter mAdapter = null;
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_champions_list);
        init();
    }

    protected void init() {
        initView();
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(mPage));
        httpGetRequest(HApi.COMMUNITY_INDEX, params,this,0);
    }

    private void initView() {
        mBinding.refresh.setRefreshing(true);
        mBinding.refresh.setOnRefreshListener(this);
        mBinding.refresh.setOnLoadMoreListener(this);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvList.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        mBinding.refresh.loadFinish();
        mBinding.refresh.setRefreshing(false);
        // Only tag 0 is ever sent, so the switch has a single case.
        switch (what){
            case 0:
                mEntity=JSON.parseObject(result,ChampionsListEntity.class);
                // A reply that parses to nothing, or has no list, changes nothing beyond the
                // indicators already stopped above.
                if (mEntity==null||mEntity.getList()==null){
                    break;
                }
                if (mPage==1){
                    setInitData();
                    // A new adapter is built for every page-one reply, carrying the
                    // is_community_leader flag from that reply.
                    mAdapter=new ChampionsListAdapter(context,mEntity.getList().getCommunity_leader_goods_list(),mEntity.getList().getGrade().getIs_community_leader());
                    mBinding.rvList.setAdapter(mAdapter);
                }else{
                    mAdapter.addData(mEntity.getList().getCommunity_leader_goods_list());
                }
                // Checked on every page, so an empty first page also disables load-more until
                // onRefresh.
                if (mEntity.getList().getCommunity_leader_goods_list().size()==0){
                    mBinding.refresh.loadComplete();
                }
                break;
        }
    }

    private void setInitData() {

        mBinding.banner.setImages(mEntity.getList().getBanners()).setImageLoader(new GlideImageLoader()).start();
        initToolBar(mBinding.toolbar,mEntity.getList().getActivity_item().getTitle_list());
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        mBinding.refresh.loadFinish();
        mBinding.refresh.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Before any page-one reply the adapter is null, so load-more asks for page 1 again
        // instead of moving to page 2.
        if (mAdapter!=null){
            mPage++;
        }
        initData();
    }

    @Override
    public void onRefresh() {
        mBinding.refresh.loadMoreEnabled();
        mPage=1;
        initData();
    }
}
