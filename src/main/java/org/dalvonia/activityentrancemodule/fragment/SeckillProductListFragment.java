/*
 * Shows one status tab of a seckill product list hosted by SeckillProductListActivity, which it
 * casts getActivity() to. The "status" argument picks the countdown banner's style and title and
 * is sent as "is_on". On a successful response, page 1 builds a new adapter and asks the host to
 * update its image, while later pages append. Every successful response restarts the countdown,
 * and when the countdown ends the list activity is reopened and this one finished. The host reads
 * share data and top-banner strings back through share and getTopData, which both use mEntity from
 * the latest response.
 */
package org.dalvonia.activityentrancemodule.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.activity.SeckillProductListActivity;
import org.dalvonia.activityentrancemodule.adapter.SeckillProductListAdapter;
import org.dalvonia.activityentrancemodule.databinding.FragmentSeckillProductListBinding;
import org.dalvonia.activityentrancemodule.entity.SeckillProductListEntity;
import org.dalvonia.utilslibrary.base.BaseLazyFragment;
import org.dalvonia.utilslibrary.cardshare.LinkShare;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 秒杀产品列表
 */

public class SeckillProductListFragment extends BaseLazyFragment implements HttpCallback, RefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadMoreListener {

    private FragmentSeckillProductListBinding mBinding;
    /**
     * Replaced on every successful response, including later pages, so share and getTopData use
     * the most recent page's activity item.
     */
    private SeckillProductListEntity mEntity; //主实体类
    /**
     * Rebuilt for each page-1 response and reused for appends on later pages.
     */
    private SeckillProductListAdapter mAdapter = null; //适配器

    private SeckillProductListActivity mSeckillProductListActivity = null;  //本地声明Activity类

    private int mPage = 1; //页码

    private String mStatus; //活动状态
    /**
     * Set in initView and read by the scroll callback to combine the list's scroll state with the
     * host's app bar offset.
     */
    private SeckillProductListActivity mHost;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_seckill_product_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mStatus = getArguments().getString("status");

        // Only "0" gives the yellow background and the start-countdown title; any other status
        // gives red and the end-countdown title.
        mBinding.llTime.setBackgroundResource("0".equals(mStatus) ? R.drawable.bg_app_round_yellow : R.drawable.bg_app_round_red);
        mBinding.tvTimeTitle.setText("0".equals(mStatus) ? "活动开始倒计时 " : "活动结束倒计时 ");

        initView();
        initClick();
    }

    //设置点击事件
    private void initClick() {
        //当倒计时器倒计时结束
        mBinding.cvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // The list activity is opened again before this host is finished.
                startActivity(SeckillProductListActivity.class);
                context.finish();
            }
        });
    }

    /**
     * 分享
     */
    public void share() {
        ShareMediator mediator = new ShareMediator(context);
        BaseShareParam param = new BaseShareParam();

        // All four values come from mEntity, so this needs at least one successful response first.
        param.shareTitle = mEntity.getList().getActivity_item().getShare_title();
        param.shareContent = mEntity.getList().getActivity_item().getShare_content();
        param.shareUrl = mEntity.getList().getActivity_item().getShare_url();
        param.img = mEntity.getList().getActivity_item().getShare_img();

        // The same param goes into a LinkShare and the share call, offering the wx and copy
        // platforms.
        mediator.share(param,
                new LinkShare(context, param),
                ShareMediator.Platform.wx,
                ShareMediator.Platform.copy);
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        mBinding.swipe.setRefreshing(true);
        initData();
    }

    //获取数据
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("is_on", mStatus);
        map.put("page", String.valueOf(mPage));

        httpGetRequest(HApi.SECKILLSECKILLINDEX, map, this, 0);
    }


    //初始化视图
    private void initView() {
        // Requires the host to be a SeckillProductListActivity, since the scroll callback reads
        // its app bar offsets.
        mHost = (SeckillProductListActivity) getActivity();

        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setOnLoadMoreListener(this);

        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));

        // Tells the refresh layout whether the content can still scroll, counting the host's app
        // bar as part of it, so pull gestures start only at a real edge.
        mBinding.swipe.setOnChildScrollListener(new RefreshLayout.OnChildScrollListener() {
            @Override
            public boolean canChildScroll(int direction) {
                boolean r = false;
                // Upward counts as scrollable while the list can scroll up or the app bar offset
                // is not 0. Downward it counts while the list can scroll down or the app bar is
                // not fully collapsed: with a max offset of 300 and an offset of -120, 120 < 300
                // gives true.
                if (direction < 0) {
                    r = r | (mBinding.rvList.canScrollVertically(direction) || mHost.getAppbarOffset() != 0);
                } else {
                    r = r | (mBinding.rvList.canScrollVertically(direction)
                            || Math.abs(mHost.getAppbarOffset()) < mHost.getAppbarMaxOffset());
                }
                return r;
            }
        });
    }

    //请求成功
    @Override
    public void onResponseSucceed(String result, int id) {
        mBinding.swipe.setRefreshing(false);
        mBinding.swipe.loadFinish();
        try {
            JSONObject resultObject = new JSONObject(result);
            // getString throws a JSONException when code is missing; it is caught below after both
            // indicators have already stopped.
            if ("40000".equals(resultObject.getString("code"))) {
                mEntity = JSON.parseObject(result, SeckillProductListEntity.class);
                if (mPage == 1) {
                    // The adapter is created with the activity item's id from this response.
                    mAdapter = new SeckillProductListAdapter(context, null, mEntity.getList().getActivity_item().getId());
                    mAdapter.setNewData(mEntity.getList().getSeckill_goods_list());
                    mBinding.rvList.setAdapter(mAdapter);

                    // Runs after mEntity is assigned, so the host sees the new page-1 data.
                    setActivityData();
                } else {
                    mAdapter.addData(mEntity.getList().getSeckill_goods_list());
                    // Only an empty later page ends load-more; an empty page 1 does not.
                    if (mEntity.getList().getSeckill_goods_list().size() == 0)
                        mBinding.swipe.loadComplete();
                }

                // Status "1" uses end_at and any other status uses start_at; the value is parsed
                // as a long and multiplied by 1000 before reaching the countdown, so "90" becomes
                // 90000.
                mBinding.cvCountdownView.start("1".equals(mStatus) ? Long.parseLong(mEntity.getList().getActivity_item().getEnd_at()) * 1000 : Long.parseLong(mEntity.getList().getActivity_item().getStart_at()) * 1000);
            } else {
                Toast(resultObject.optString("hint"));
                // Undoes the load-more increment so the same page is requested again.
                if (mPage > 1) mPage--;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //返回秒杀列表界面数据
    private void setActivityData() {
        mSeckillProductListActivity = (SeckillProductListActivity) getActivity();

        mSeckillProductListActivity.setActivityImg();
    }


    //请求失败
    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        mBinding.swipe.setRefreshing(false);
        mBinding.swipe.loadFinish();
        // Failed later pages roll back the same way as rejected ones.
        if (mPage > 1) mPage--;
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        mPage = 1;
        initData();
        // Load-more is re-enabled because an empty later page called loadComplete.
        mBinding.swipe.loadMoreEnabled();
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // Advanced before the request; both response paths roll it back if the page fails.
        mPage++;
        initData();
    }

    /**
     * 返回主界面顶部的数据
     */
    public String[] getTopData() {
        // Null until the first successful response, so callers must handle a null array.
        if (mEntity == null) {
            return null;
        }
        return new String[]{
                mEntity.getList().getActivity_item().getRule_url(),      //活动规则
                mEntity.getList().getActivity_item().getImg_list(),      //活动图片
                mEntity.getList().getActivity_item().getTitle_list(),    //活动标题
        };
    }
}
