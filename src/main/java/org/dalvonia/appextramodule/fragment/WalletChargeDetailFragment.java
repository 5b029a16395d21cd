/*
 * Shows one paged wallet record list for the record type passed in the "pos" argument. onLazyInit
 * runs init, which binds the views, sets the refresh and load-more listeners and requests page 1.
 * requestData sends pos and page to wallet/record. onResponseSucceed replaces the rows and toggles
 * an empty placeholder on page 1, and appends rows on later pages, while onRequestFailure steps a
 * failed load-more page back. pos also decides which columns and colours the header and rows use.
 */
package org.dalvonia.appextramodule.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.entity.WalletChargeDetailEntity;
import org.dalvonia.utilslibrary.base.BaseLazyFragment;
import org.dalvonia.utilslibrary.base.MultiStatusView;
import org.dalvonia.utilslibrary.base.SimpleNoDataView;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class WalletChargeDetailFragment extends BaseLazyFragment implements HttpCallback {

    /**
     * Holds the rows. It is built with null data and filled only through setNewData and addData in
     * onResponseSucceed.
     */
    private BaseQuickAdapter<WalletChargeDetailEntity.ListBean.RechargeListBean, BaseViewHolder> mDataAdapter;
    private RecyclerView rv;
    private SimpleNoDataView llNoData;
    private int page = 1;
    private int pos;
    private WalletChargeDetailEntity mEntity;
    private RefreshLayout refreshLayout;
    private MultiStatusView multiStatusView;

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet_charge_detail, container, false);
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        // type is the pos argument, so a missing argument sends -1.
        map.put("type", String.valueOf(pos));
        map.put("page", String.valueOf(page));
        httpGetRequest("wallet/record", map, this, 0);
    }

    private void init() {
        // Defaults to -1 when absent. Only pos 2 relabels the header here, while rows show the
        // charge column only for pos 1. Other values therefore hide that column in the rows but
        // not in the header.
        pos = getArguments().getInt("pos", -1);
        if (pos == 2) {
            TextView tv_charge_money = (TextView) getView().findViewById(R.id.tv_charge_money);
            TextView tv_real_money = (TextView) getView().findViewById(R.id.tv_real_money);
            tv_charge_money.setVisibility(View.INVISIBLE);
            tv_real_money.setText("金额");
        }

        refreshLayout = (RefreshLayout) getView().findViewById(R.id.refresh);
        multiStatusView = (MultiStatusView) getView().findViewById(R.id.multi_status_view);
        rv = (RecyclerView) getView().findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        mDataAdapter = new DataAdapter(null);
        rv.setAdapter(mDataAdapter);

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always returns to page 1, and loadMoreEnabled lets paging resume after
                // loadComplete.
                page = 1;
                requestData();
                refreshLayout.loadMoreEnabled();
            }
        });

        refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request; onRequestFailure steps it back.
                page++;
                requestData();
            }
        });

        // The first page is requested as soon as the lazy init runs, with the refresh indicator
        // shown.
        refreshLayout.setRefreshing(true);
        requestData();
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        refreshLayout.setRefreshing(false);
        refreshLayout.loadFinish();

        // The response is parsed straight into the entity, and no result code is checked before
        // the rows are used.
        mEntity = JSON.parseObject(result, WalletChargeDetailEntity.class);

        if (page == 1) {
            // Page 1 replaces every row, so a refresh drops earlier pages.
            mDataAdapter.setNewData(mEntity.getList().getRechargeList());

            if (mEntity.getList().getRechargeList().size() == 0) {
                showEmpty();
            } else {
                hideEmpty();
            }

        } else {
            mDataAdapter.addData(mEntity.getList().getRechargeList());
            // An empty later page ends paging, while an empty page 1 shows the placeholder
            // instead.
            if (mEntity.getList().getRechargeList().size() == 0) {
                refreshLayout.loadComplete();
            }
        }

    }

    private void showEmpty() {
        // The placeholder is built once and reused, so its message depends on pos at first use:
        // pos 1 gets the first message and any other value gets the second.
        if (llNoData == null) {
            llNoData = new SimpleNoDataView(context);
            llNoData.setBackgroundColor(Color.WHITE);
            if (pos == 1) {
                llNoData.setData(R.mipmap.ic_wallet_record_no_data, "暂无充值记录!");
            } else {
                llNoData.setData(R.mipmap.ic_wallet_record_no_data, "暂无支出记录!");
            }
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        multiStatusView.addPlaceholder(llNoData, layoutParams);
        // The title row is hidden while the placeholder shows, and hideEmpty restores it.
        getView().findViewById(R.id.title).setVisibility(View.GONE);
    }


    private void hideEmpty() {
        multiStatusView.removePlaceholder(llNoData);
        getView().findViewById(R.id.title).setVisibility(View.VISIBLE);
    }


    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        refreshLayout.setRefreshing(false);
        refreshLayout.loadFinish();
        // Only pages above 1 are stepped back, so a failed refresh stays on page 1 and a failed
        // page 3 load leaves page at 2.
        if (page > 1) {
            page--;
        }
    }

    private class DataAdapter extends BaseQuickAdapter<WalletChargeDetailEntity.ListBean.RechargeListBean, BaseViewHolder> {

        DataAdapter(@Nullable List<WalletChargeDetailEntity.ListBean.RechargeListBean> data) {
            super(R.layout.rv_wallet_charge_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletChargeDetailEntity.ListBean.RechargeListBean item) {
            helper.setText(R.id.tv_title, item.getType_title())
                    .setText(R.id.tv_time, item.getTime())
                    .setText(R.id.tv_charge_money, item.getGive_money())
                    .setText(R.id.tv_real_money, item.getRecharge_money())
                    .setVisible(R.id.tv_charge_money, pos == 1);

            TextView tv_real_money = helper.getView(R.id.tv_real_money);
            // The amount colour follows pos: pos 1 uses the app home colour, and every other value
            // uses the 333333 text colour.
            if (pos == 1) {
                tv_real_money.setTextColor(mContext.getResources().getColor(R.color.app_home_color));
            } else {
                tv_real_money.setTextColor(mContext.getResources().getColor(R.color.app_text_color_333333));
            }

        }
    }
}
