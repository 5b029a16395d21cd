/*
 * Lists the comments of one product page by page, for the id in the launching intent, with
 * pull-to-refresh and load-more. The listeners set page and isLoadMore before each GET to
 * goods_comment_list, and the callbacks read them to decide between replacing the list (message 1)
 * and appending to it (message 2). A failed load-more rolls page back, so the same page is
 * requested again next time.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.ProductManageCommentListAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageCommentListBinding;
import org.dalvonia.merchantmodule.entity.CommentListEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityProductManageCommentList extends BaseActivity implements HttpCallback {

    private ActivityProductManageCommentListBinding binding = null;
    /**
     * One-based page number. It is advanced before a load-more request is sent and decremented if
     * that request fails. For example, at page 3 a load-more asks for 4; a failure restores 3, so
     * the next load-more asks for 4 again.
     */
    private int page = 1;
    private CommentListEntity mEntity;
    /**
     * The adapter holds this same list instance, so appending into it and calling
     * notifyDataSetChanged updates the view without a new adapter.
     */
    private List<CommentListEntity.ListBean.CommentListBean> listbeen;
    private ProductManageCommentListAdapter adapter;
    /**
     * Records whether the request in flight is a load-more; it decides both append versus replace
     * and whether a failure rolls page back.
     */
    private boolean isLoadMore = false;
    private String id = "";
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter = new ProductManageCommentListAdapter(context,listbeen);
                binding.rvCommon.setLayoutManager(new LinearLayoutManager(context));
                binding.rvCommon.setAdapter(adapter);
            } else if (msg.what == 2) {
                // Message 2 assumes message 1 already created adapter; onResponseSucceed only
                // sends 2 once listbeen is non-null, which happens together with message 1.
                adapter.notifyDataSetChanged();
            }
            binding.refresh.setRefreshing(false);
            binding.refresh.loadFinish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ActivityProductManageCommentList.this, R.layout.activity_product_manage_comment_list);
        id = getIntent().getExtras().getString("id");
        initView();
        // The first load runs with page 1 and isLoadMore false, so its success goes through
        // message 1 and creates the adapter.
        startLoad(1);
        initData(page);
    }

    /**
     * The parameter shadows the field; callers always pass the field's current value.
     */
    private void initData(int page) {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("id", id);
        mParam.put("page", String.valueOf(page));
        httpGetRequest("merchants_goods/goods_comment_list", mParam, this, 0);
    }

    private void initView() {
        initToolBar(binding.tool);
        binding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isLoadMore = false;
                initData(page);
            }
        });
        binding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                isLoadMore = true;
                initData(page);
            }
        });
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
        binding.refresh.setRefreshing(false);
        binding.refresh.loadFinish();
        if (isLoadMore) {
            page = page - 1;
        }
    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        stopLoad();
        binding.refresh.setRefreshing(false);
        binding.refresh.loadFinish();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getString("code").equals("40000")) {
                mEntity = com.alibaba.fastjson.JSONObject.parseObject(response, CommentListEntity.class);
                // If no list exists yet, even a load-more response is treated as a first load and
                // becomes the whole list.
                if (isLoadMore && listbeen != null) {
                    listbeen.addAll(mEntity.getList().getComment_list());
                    handler.sendEmptyMessage(2);
                } else {
                    // Assigning a new list object leaves the old adapter on the old list, which is
                    // why this path sends message 1 to build a new adapter.
                    listbeen = mEntity.getList().getComment_list();
                    handler.sendEmptyMessage(1);
                }
            } else {
                // optString yields an empty string when hint is missing, so a failure code never
                // throws here.
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
