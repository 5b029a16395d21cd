/*
 * Shows one page-by-page list, filtered by the "type" argument: it wires a RecyclerView adapter
 * and pull-to-refresh and load-more listeners, then fetches page 1 once the activity exists.
 * Results come back through HttpCallback. Page 1 replaces the list and passes the invite code and
 * two level numbers to the host activity, while later pages are appended. The page field is shared
 * by the listeners and both callbacks: refresh resets it to 1, load-more raises it before
 * requesting, and a failed load-more lowers it again.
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
import org.dalvonia.hdmodule.activity.ShopKeeperManagerActivity;
import org.dalvonia.hdmodule.adapter.ShopKeeperManagerAdapter;
import org.dalvonia.hdmodule.entity.FansManagerListEntity;
import org.dalvonia.utilslibrary.base.BaseFragment;
import org.dalvonia.utilslibrary.databinding.FragmentCommonRefreshBaseBinding;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class ShopKeeperManagerFragment extends BaseFragment implements HttpCallback {

    private FragmentCommonRefreshBaseBinding mBinding;
    private ShopKeeperManagerAdapter mAdapter;
    /**
     * The page number starts at 1, and the value 1 tells the success handler to replace the list
     * rather than append to it.
     */
    private int mType, page = 1;
    private boolean isSuperShop;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so mBinding is already inflated when init touches the
        // views.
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
        // A missing "type" gives 0, but getArguments itself must not be null here.
        mType = getArguments().getInt("type", 0);
        isSuperShop = getArguments().getBoolean("is_super_shop");
        mAdapter = new ShopKeeperManagerAdapter(context, null);
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mBinding.list.setAdapter(mAdapter);
        mBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load more and restarts at page 1, so the next response replaces the
                // list.
                mBinding.refreshLayout.loadMoreEnabled();
                page = 1;
                requestData();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so the response handler sees the new
                // number and appends.
                page++;
                requestData();
            }
        });
        mBinding.refreshLayout.setRefreshing(true);
        requestData();
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", String.valueOf(mType));
        // Request code 0 is the only one sent, so the callbacks never check it.
        httpGetRequest(HApi.GET_SHOP_KEEPER_MANAGER_LIST_ITEM, map, this, 0);
    }

    /**
     * The cast needs the host to be ShopKeeperManagerActivity, or it throws ClassCastException.
     */
    private void setMemberInfo(String inviteCode, int[] levels) {
        ((ShopKeeperManagerActivity) getActivity()).setMemberInfo(inviteCode, levels);
    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
        FansManagerListEntity entity = JSON.parseObject(response, FansManagerListEntity.class);
        if (page == 1) {
            // The level values arrive as strings; Integer.parseInt throws NumberFormatException if
            // either is not numeric.
            int[] levels = {Integer.parseInt(entity.getList().getLevle().getOne()),
                    Integer.parseInt(entity.getList().getLevle().getTwo())};
            setMemberInfo(entity.getList().getMemberInfo().getInviteCode(), levels);
            mAdapter.setNewData(entity.getList().getFansList());
        } else {
            mAdapter.addData(entity.getList().getFansList());
        }
        // An empty page means no more data, so loading more stops until the next refresh.
        if (entity.getList().getFansList().size() == 0) {
            mBinding.refreshLayout.loadComplete();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // This undoes the load-more increment, so a retry asks for the same page; for example,
        // page 3 fails, page drops to 2, and the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
    }
}
