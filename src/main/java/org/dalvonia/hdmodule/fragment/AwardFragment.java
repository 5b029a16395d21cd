/*
 * Shows a pull-to-refresh list of award activities filtered by the type argument, fetching pages
 * from store/award_list. A pull refresh resets page to 1 and a load-more increments it. Both go
 * through requestData, and the single success callback uses the page value to decide between
 * replacing and appending rows. A failed load-more steps page back so the same page is asked for
 * again. An empty page ends load-more until the next refresh.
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
import org.dalvonia.hdmodule.adapter.AwardActivityAdapter;
import org.dalvonia.hdmodule.entity.AwardActivityEntity;
import org.dalvonia.utilslibrary.base.BaseFragment;
import org.dalvonia.utilslibrary.databinding.FragmentCommonRefreshBaseBinding;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

/**
 * Paged award activities of one "type" (1 running, 2 ended). Page 1 replaces the rows; later pages append.
 */
public class AwardFragment extends BaseFragment implements HttpCallback {

    private FragmentCommonRefreshBaseBinding mBinding;
    private AwardActivityAdapter mAdapter;
    /**
     * page is shared by both listeners and both callbacks, and holds the page most recently
     * requested.
     */
    private int mType, page = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now onCreateView has set mBinding, which init relies on.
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
        // Arguments must be set before the fragment attaches, or getArguments() is null here. A
        // bundle without type gives 0.
        mType = getArguments().getInt("type", 0);
        mAdapter = new AwardActivityAdapter(mType, null);
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mBinding.list.setAdapter(mAdapter);
        mBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paired with the loadComplete call made when a page comes back empty, so a
                // refresh lets load-more run again.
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
        // The first page is requested directly, with the spinner turned on by hand, since no
        // refresh gesture has happened yet.
        mBinding.refreshLayout.setRefreshing(true);
        requestData();
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", String.valueOf(mType));
        // Only one request kind is sent, with code 0, so the callbacks below ignore requestCode.
        httpGetRequest("store/award_list", map, this, 0);
    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
        AwardActivityEntity entity = JSON.parseObject(response, AwardActivityEntity.class);
        // Branches on page, not on which listener fired: page 1 replaces the adapter's rows and
        // any other page appends. The response must carry list and table.
        if (page == 1) {
            mAdapter.setNewData(entity.getList().getTable());
        } else {
            mAdapter.addData(entity.getList().getTable());
        }
        // Only an empty page stops loading. A short but non-empty page still allows another
        // load-more, which then comes back empty.
        if (entity.getList().getTable().size() == 0) {
            mBinding.refreshLayout.loadComplete();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // Undoes the increment from onLoadMore. A failed request for page 3 leaves page at 2, so
        // the next load-more asks for page 3 again. A failed page 1 keeps page at 1.
        if (page > 1) page--;
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
    }
}
