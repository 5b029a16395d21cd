/*
 * Shows one fan's profile and their paged order list. The id from the extras is sent with a page
 * number to the fans detail API, and each reply either replaces the list and header (page 1) or
 * appends to it. Pull-to-refresh resets to page 1 and load-more advances the page. A failed or
 * rejected request moves the page back, so the next load-more asks for the same page again. The
 * app bar offset is tracked so the refresh layout only refreshes or loads once the collapsing
 * header has reached the matching end.
 */
package org.dalvonia.hdmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.adapter.FansDetailGoodsAdapter;
import org.dalvonia.hdmodule.databinding.ActivityFansDetailBinding;
import org.dalvonia.hdmodule.entity.FansDetailEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class FansDetailActivity extends BaseActivity implements HttpCallback {

    ActivityFansDetailBinding mBinding;


    /**
     * The page currently requested. It starts at 1 and is incremented before a load-more request.
     */
    private int page = 1;
    private String mId;
    private FansDetailEntity mEntity;
    private FansDetailGoodsAdapter mAdapter;
    /**
     * The latest vertical offset of the app bar: 0 when fully expanded, down to minus its total
     * scroll range when collapsed.
     */
    private int mAppbarOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_fans_detail);
        init();
    }

    private void init() {
        //数据
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        initToolBar(mBinding.toolbar, title);
        mId = bundle.getString("id");

        //列表
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new FansDetailGoodsAdapter(null);
        mBinding.list.setAdapter(mAdapter);
        mBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more, which an empty page turns off through loadComplete in
                // setData.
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

        //获取appbarLayout的偏移量
        mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mAppbarOffset = verticalOffset;
            }
        });
        //设置能否下拉刷新
        mBinding.refreshLayout.setOnChildScrollListener(new RefreshLayout.OnChildScrollListener() {
            @Override
            public boolean canChildScroll(int direction) {
                if (direction < 0) {
                    // Upward check: true while the list can still scroll up or the header is not
                    // fully expanded, which keeps pull-to-refresh from starting mid-scroll.
                    return mBinding.list.canScrollVertically(direction) || mAppbarOffset != 0;
                } else {
                    // Downward check: true while the list can scroll down or the header is not
                    // fully collapsed. For example, with a 300px range and an offset of -120, 120
                    // < 300, so load-more waits.
                    return mBinding.list.canScrollVertically(direction) || Math.abs(mAppbarOffset) < mBinding.appbar.getTotalScrollRange();
                }
            }
        });
        mBinding.refreshLayout.setRefreshing(true);
        requestData();
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("data_id", mId);
        map.put("page", String.valueOf(page));
        httpGetRequest(HApi.GET_FANS_MANAGER_DETAIL, map, this, 0);
    }

    private void setData() {
        ImageLoader.getInstance().displayImage(mBinding.imageHead,
                mEntity.getList().getUserInfo().getHeadimgurl(), new ImageConfig.Builder()
                        .corner(360).build());
        // Header text is set only from the first page, while the avatar is reloaded on every page.
        if (page == 1) {
            mAdapter.setNewData(mEntity.getList().getOrder_list());
            mBinding.tvName.setText(mEntity.getList().getUserInfo().getNickname());
            mBinding.tvBuyNum.setText(mEntity.getList().getNavigation().getNums());
            mBinding.tvContributeNum.setText(mEntity.getList().getNavigation().getMoney());
        } else {
            mAdapter.addData(mEntity.getList().getOrder_list());
        }
        // An empty page means no more data, so load-more stops until the next refresh.
        if (mEntity.getList().getOrder_list().size() == 0){
            mBinding.refreshLayout.loadComplete();
        }
    }

    @Override
    public void onResponseSucceed(String response, int requestType) {
        // Both indicators are cleared first, since either a refresh or a load-more may have
        // started this request.
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // "40000" is the success code; any other code shows the server hint.
            if ("40000".equals(jsonObject.getString("code"))) {
                mEntity = JSON.parseObject(response, FansDetailEntity.class);
                setData();
            } else {
                // Undoes the increment from onLoadMore so the failed page is requested again, and
                // page never drops below 1.
                if (page > 1) {
                    page--;
                }
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestType) {
        if (page > 1) {
            page--;
        }
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
    }
}
