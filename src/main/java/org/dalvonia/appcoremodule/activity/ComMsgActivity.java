/*
 * Shows one category of messages as a paged list. The category is chosen by the
 * ComMsgActivityToolbar intent extra, which is also shown as the title. initView reads the extra
 * and sets up the list and listeners, then initData sends a GET for mPage to the endpoint matched
 * to that title. Replies replace the list on page one and append on later pages, while refresh and
 * load-more reset or advance mPage and call initData again.
 */
package org.dalvonia.appcoremodule.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.adapter.ComMsgAdapter;
import org.dalvonia.appcoremodule.databinding.ActivityComMsgBinding;
import org.dalvonia.appcoremodule.entity.CommMsgEntity;
import org.dalvonia.utilslibrary.base.HBaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class ComMsgActivity extends HBaseActivity<ActivityComMsgBinding> implements HttpCallback, RefreshLayout.OnRefreshListener, RefreshLayout.OnLoadMoreListener {

    private String mTitle;
    private CommMsgEntity mCommMsgEntity = null;
    private ComMsgAdapter mComMsgAdapter = null;
    private int mPage = 1;


    @Override
    protected int getLayoutId() {
        // Layout id handed to HBaseActivity for this screen.
        return R.layout.activity_com_msg;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView must come first: it sets mTitle, and switching on a null string in initData
        // would throw.
        initView();
        mBinding.swipe.setRefreshing(true);
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(mPage));
        // Titles are matched exactly. A title outside these eight, including the empty default,
        // sends no request, so the spinner set in init stays on.
        switch (mTitle) {
            case "粉丝消息":
                httpGetRequest(HApi.GETMESSAGEFUNS, params, this, 0);
                break;
            case "商品审核":
                httpGetRequest(HApi.GETMESSAGEGOODS, params, this, 0);
                break;
            case "交易物流":
                httpGetRequest(HApi.GETMESSAGELOGISTICS, params, this, 0);
                break;
            case "我的资产":
                httpGetRequest(HApi.GETASSETS, params, this, 0);
                break;
            case "系统消息":
                httpGetRequest(HApi.MESSAGE_SYSTEM, params, this, 0);
                break;
            case "我的拼团":
                httpGetRequest(HApi.GET_GROUP,params,this,0);
                break;
            case "我的助力减":
                httpGetRequest(HApi.GET_BARGAIN,params,this,0);
                break;
            case "余额消息":
                httpGetRequest(HApi.GET_CHARGE,params,this,0);
                break;
        }
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        // getExtras returns null for an intent without extras, so a bundle is required here; a
        // missing key gives the empty title.
        mTitle = extras.getString("ComMsgActivityToolbar", "");
        initToolBar(mBinding.toolbar);
        mBinding.tvTitle.setText(mTitle);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        mComMsgAdapter = new ComMsgAdapter(context, null);
        // Attached while still empty, so replies only need to replace or append data.
        mBinding.rvList.setAdapter(mComMsgAdapter);
        mBinding.swipe.setOnLoadMoreListener(this);
        mBinding.swipe.setOnRefreshListener(this);
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        mBinding.swipe.setRefreshing(false);
        mBinding.swipe.loadFinish();
        try {
            JSONObject json = new JSONObject(result);
            if (json.optString("code").equals("40000")) {
                mCommMsgEntity = JSON.parseObject(result, CommMsgEntity.class);
                if (mPage == 1) {
                    mComMsgAdapter.setNewData(mCommMsgEntity.getList().getMessage());
                } else {
                    mComMsgAdapter.addData(mCommMsgEntity.getList().getMessage());
                    // An empty later page marks loading complete, and onRefresh turns load-more
                    // back on.
                    if (mCommMsgEntity.getList().getMessage().size() == 0)
                        mBinding.swipe.loadComplete();
                }
            } else {
                // A non-40000 reply keeps mPage; only onRequestFailure steps it back.
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        mBinding.swipe.setRefreshing(false);
        mBinding.swipe.loadFinish();
        // Undo onLoadMore's increment, so the failed page is asked for again.
        if (mPage > 1)
            mPage--;
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        initData();
        mBinding.swipe.loadMoreEnabled();
    }

    @Override
    public void onLoadMore() {
        mPage++;
        initData();
    }

}
