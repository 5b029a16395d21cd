/*
 * Lists the goods under one label, page by page, with a button that shares the label's link and a
 * button that returns to the top. The label comes from the "id" intent extra and goes with the
 * page number to the LABELCEO_LIST request. Each successful reply is parsed into mEntity, which
 * sets the title and supplies the share fields. Pull-to-refresh resets to page one and re-enables
 * load-more, and a failed request steps the page back.
 */
package org.dalvonia.appcoremodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.adapter.CeoRecommendedAdapter;
import org.dalvonia.appcoremodule.databinding.ActivityCeoRecommendedBinding;
import org.dalvonia.appcoremodule.entity.CeoRecommendedEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.LinkShare;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class CeoRecommendedActivity extends BaseActivity implements HttpCallback
        , RefreshLayout.OnLoadMoreListener, RefreshLayout.OnRefreshListener {

    private ActivityCeoRecommendedBinding mBinding;
    /**
     * Holds only the latest successful reply, so the share button reads the item fields from
     * whichever page arrived last.
     */
    private CeoRecommendedEntity mEntity = null;
    private CeoRecommendedAdapter mAdapter = null;
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ceo_recommended);
        init();
    }

    protected void init() {
        initView();
        initData();
        initClic();
    }

    private void initClic() {
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first successful reply do nothing.
                if (mEntity == null) return;
                ShareMediator shareMediator = new ShareMediator(context);
                BaseShareParam baseParam = new BaseShareParam();
                baseParam.shareTitle = mEntity.getList().getItem().getShare_title();
                baseParam.shareContent = mEntity.getList().getItem().getShare_content();
                baseParam.shareUrl = mEntity.getList().getItem().getShre_url();
                baseParam.img = mEntity.getList().getItem().getShare_image();
                shareMediator.share(baseParam, new LinkShare(context, baseParam), ShareMediator.Platform.just_wx);
            }
        });

        mBinding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Sum of every vertical scroll delta since the listener was added, used as the
            // distance from the top.
            int totalOffset = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalOffset += dy;
                // Shown only beyond twice the screen height. With a screen height of 1920, an
                // offset of 3841 shows the button and 3840 hides it.
                mBinding.icHReturnToTheTop.setVisibility(Math.abs(totalOffset) > CommonUtil.getScreenHeight(context) * 2 ? View.VISIBLE : View.GONE);
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        mBinding.icHReturnToTheTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolling back up sends negative dy, so the offset falls and the button hides
                // again.
                mBinding.rvList.smoothScrollToPosition(0);
            }
        });
    }

    private void initData() {
        Map<String, String> params = new HashMap<String, String>();
        // getExtras returns null when the intent has no extras, so this screen must be started
        // with a bundle. A missing "id" sends an empty label_id.
        Bundle extras = getIntent().getExtras();
        params.put("label_id", extras.getString("id", ""));
        params.put("page", String.valueOf(mPage));
        httpGetRequest(HApi.LABELCEO_LIST, params, this, 0);
    }

    private void initView() {
        initToolBar(mBinding.toolbar);
        // The spinner starts before the first request, and either callback stops it.
        mBinding.refresh.setRefreshing(true);
        mBinding.refresh.setOnRefreshListener(this);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Not attached until page one arrives, so the list stays empty until then.
        mAdapter = new CeoRecommendedAdapter(context, null);
        mBinding.refresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        mBinding.refresh.loadFinish();
        mBinding.refresh.setRefreshing(false);
        try {
            JSONObject json = new JSONObject(result);
            if ("40000".equals(json.optString("code"))) {
                mEntity = JSON.parseObject(result, CeoRecommendedEntity.class);
                // The title is set again from every page's reply, not just the first.
                mBinding.tvTitle.setText(mEntity.getList().getItem().getTitle());
                if (mPage == 1) {
                    mAdapter.setNewData(mEntity.getList().getGoods());
                    mBinding.rvList.setAdapter(mAdapter);
                } else {
                    mAdapter.addData(mEntity.getList().getGoods());
                    // An empty page stops further load-more until onRefresh re-enables it.
                    if (mEntity.getList().getGoods().size() == 0) mBinding.refresh.loadComplete();

                }

            } else {
                // A non-40000 reply shows the server hint and leaves mPage as it is; only
                // onRequestFailure steps it back.
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        mBinding.refresh.loadFinish();
        mBinding.refresh.setRefreshing(false);
        if (mPage > 1) mPage--;
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mBinding.refresh.loadMoreEnabled();
        initData();
    }

    @Override
    public void onLoadMore() {
        mPage++;
        initData();
    }
}
