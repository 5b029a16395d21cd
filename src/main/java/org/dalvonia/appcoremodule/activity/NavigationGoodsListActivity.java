/*
 * Shows a paged goods list for the navigation entry named by the nav_id extra. Above the list is a
 * header that is either an image banner or a web page, and a share button sits in the layout.
 * requestData sends nav/index with navId and the current mPage, and results come back to
 * onResponseSucceed or onRequestFailure because this activity is the HttpCallback. Each success
 * stores the parsed entity in mEntity, replaces or appends the goods list depending on mPage, and
 * then runs setData to update the header from the same entity. Pull-to-refresh resets mPage to 1
 * and load-more increments it, so mPage tracks the page being requested.
 */
package org.dalvonia.appcoremodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.adapter.NavGoodsListAdapter;
import org.dalvonia.appcoremodule.databinding.ActivityNavGoodsBinding;
import org.dalvonia.appcoremodule.entity.NavigationGoodsListEntity;
import org.dalvonia.appcoremodule.utils.BannerJump;
import org.dalvonia.appcoremodule.utils.BannerJumpData;
import org.dalvonia.utilsactivitylibrary.utils.X5WebView;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.LinkShare;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.GlideImageLoader;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class NavigationGoodsListActivity extends BaseActivity implements HttpCallback {

    private ActivityNavGoodsBinding mBinding;
    /**
     * One-based page number sent as the page parameter. A value of 1 means the response replaces
     * the list rather than appending to it.
     */
    private int mPage = 1;

    private NavGoodsListAdapter mAdapter;
    private Banner mHeadBanner;
    private X5WebView mHeadWeb;
    /**
     * Latest parsed response. It is null until the first success, which is why the share button
     * checks it before reading.
     */
    private NavigationGoodsListEntity mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nav_goods);
        init();
    }

    private void setData() {
        // Any gradeId other than "0" marks the user as a shopkeeper for the adapter.
        mAdapter.setShopKeeper(!mEntity.getUserInfo().getGradeId().equals("0"));
        // The header is inflated and added only on the first response, so later refreshes and
        // pages reuse the same banner and web view.
        if(mAdapter.getHeaderLayoutCount() == 0){
            View headView = LayoutInflater.from(context).inflate(R.layout.activity_nav_goods_head, mBinding.list, false);
            mHeadBanner = headView.findViewById(R.id.banner);
            mHeadWeb = headView.findViewById(R.id.web);
            mAdapter.addHeaderView(headView);
        }
        // A list_style of "1" selects the banner header; any other value loads the item's content
        // URL in the web view.
        if(mEntity.getList().getItem().getList_style().equals("1")){
            mHeadBanner.setVisibility(View.VISIBLE);
            final List<String> imageUrls = new ArrayList<>();
            for(int i = 0, size = mEntity.getList().getBanner().getSection_datas().size(); i< size; i++){
                imageUrls.add(mEntity.getList().getBanner().getSection_datas().get(i).getImg());
                mHeadBanner.setImages(imageUrls).setImageLoader(new GlideImageLoader()).start();
            }
            mHeadBanner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The listener's position is taken as one-based, so it is stepped down to
                    // index section_datas. That index and the full URL list go to BannerJump.
                    position--;
                    BannerJumpData data = new BannerJumpData(mEntity.getList().getBanner().getSection_datas().get(position).getData_id(),
                            mEntity.getList().getBanner().getSection_datas().get(position).getHref_model(),
                            mEntity.getList().getBanner().getSection_datas().get(position).getHref(),
                            imageUrls, position);
                    BannerJump.jump(context, data);
                }
            });
        } else {
            mHeadWeb.setVisibility(View.VISIBLE);
            mHeadWeb.loadUrl(mEntity.getList().getItem().getContentUrl());
        }
        // The title is set only while the toolbar has none, so it comes from the first successful
        // response that finds it empty.
        if(mBinding.toolbar.getTitle() == null){
            initToolBar(mBinding.toolbar, mEntity.getList().getItem().getTitle());
        }
    }

    private void init() {
        // The refresh indicator is shown for the first page request, and onResponseSucceed or
        // onRequestFailure turns it off.
        mBinding.refresh.setRefreshing(true);
        requestData();
        mAdapter = new NavGoodsListAdapter(null);
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mBinding.list.setAdapter(mAdapter);
        mBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                requestData();
                // Load-more is enabled again because an earlier empty page may have called
                // loadComplete.
                mBinding.refresh.loadMoreEnabled();
            }
        });
        mBinding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                requestData();
            }
        });
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mEntity == null){
                    return;
                }
                // Title, content, URL and image all come from the latest response's item and are
                // shared through LinkShare on the just_wx platform only.
                ShareMediator mediator = new ShareMediator(context);
                BaseShareParam param = new BaseShareParam();
                param.shareTitle = mEntity.getList().getItem().getShare_title();
                param.shareContent = mEntity.getList().getItem().getShare_content();
                param.shareUrl = mEntity.getList().getItem().getShareUrl();
                param.img = mEntity.getList().getItem().getShare_img();
                mediator.share(param, new LinkShare(context, param), ShareMediator.Platform.just_wx);
            }
        });
    }

    private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("navId", getIntent().getStringExtra("nav_id"));
        params.put("page", String.valueOf(mPage));
        httpGetRequest("nav/index", params, this, 0);
    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        mEntity = JSON.parseObject(response, NavigationGoodsListEntity.class);
        mBinding.refresh.loadFinish();
        mBinding.refresh.setRefreshing(false);
        if(mPage == 1) {
            // Page 1 replaces the data and later pages append. For example, with mPage at 3 the
            // third page's goods are added below the first two.
            mAdapter.setNewData(mEntity.getList().getGoodsList());
        } else {
            mAdapter.addData(mEntity.getList().getGoodsList());
        }
        // An empty page marks loading as complete, so load-more stops until a refresh turns it
        // back on. For example, page 4 returning zero goods ends paging.
        if(mEntity.getList().getGoodsList().size() == 0){
            mBinding.refresh.loadComplete();
        }

        // The header is updated after the list, on every success, whether the request was a
        // refresh or a load-more.
        setData();
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // A failure stops the indicators and steps mPage back after a failed later page, so the
        // next load-more asks for that page again. The data stays as it is.
        mBinding.refresh.loadFinish();
        mBinding.refresh.setRefreshing(false);
        if(mPage > 1){
            mPage--;
        }
    }
}
