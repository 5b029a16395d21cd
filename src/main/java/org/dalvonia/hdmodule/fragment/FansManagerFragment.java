/*
 * Shows the current member's fans as a pull-to-refresh list from store/fans_list. A refresh resets
 * page to 1 and a load-more increments it; both call requestData. The success callback replaces
 * rows for page 1 and appends for later pages. With page 1 it also hands the member info to the
 * hosting activity. A failed load-more rolls page back, and an empty page stops further loading.
 */
package org.dalvonia.hdmodule.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.activity.FansManagerActivity;
import org.dalvonia.hdmodule.adapter.FansManagerAdapter;
import org.dalvonia.hdmodule.entity.FansManagerListEntity;
import org.dalvonia.utilslibrary.base.BaseFragment;
import org.dalvonia.utilslibrary.databinding.FragmentCommonRefreshBaseBinding;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

/**
 * Paged fan list. Page 1 replaces the rows and sends the member's invite card to the host activity;
 * later pages append.
 */
public class FansManagerFragment extends BaseFragment implements HttpCallback {

    private FragmentCommonRefreshBaseBinding mBinding;
    private FansManagerAdapter mAdapter;
    /**
     * Shared by the refresh and load-more listeners and both callbacks; it holds the page last
     * requested.
     */
    private int page = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already bound mBinding, which init uses straight away.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_refresh_base, container, false);
        return mBinding.getRoot();
    }

    private void init() {
        mAdapter = new FansManagerAdapter(null);
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mBinding.list.setAdapter(mAdapter);
        mBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Works with the loadComplete call made on an empty page below, so after a refresh
                // the list can load more again.
                mBinding.refreshLayout.loadMoreEnabled();
                page = 1;
                requestData();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestData();
            }
        });
        // The first load isn't triggered by a gesture, so the spinner is shown by hand before the
        // request.
        mBinding.refreshLayout.setRefreshing(true);
        requestData();
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Sent with request code 0, the only one used, so the callbacks don't look at requestCode.
        httpGetRequest("store/fans_list", map, this, 0);
    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
        FansManagerListEntity entity = JSON.parseObject(response, FansManagerListEntity.class);
        // The host must be a FansManagerActivity, or this cast throws ClassCastException. Member
        // info is pushed only with page 1, so load-more pages never update it.
        if (page == 1) {
            ((FansManagerActivity) getActivity()).setMemberInfo(entity.getList().getMemberInfo());
            mAdapter.setNewData(entity.getList().getFansList());
        } else {
            mAdapter.addData(entity.getList().getFansList());
        }
        // Loading stops only when a page has no fans; a page with fewer rows than usual still
        // allows one more load-more.
        if (entity.getList().getFansList().size() == 0) {
            mBinding.refreshLayout.loadComplete();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // Reverts the increment so a retry asks for the same page: a failed page 4 sets page to 3,
        // and the next load-more requests 4 again. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
    }
}
