/*
 * Searches the merchant's orders by the text in the search box, with pull-to-refresh and load-more
 * paging. onRefresh and onLoadMore set the page and the mode, then initData sends one GET request
 * tagged with a new requestCount. The two response callbacks always stop the indicators, then act
 * only on the reply whose tag matches the latest request. A good reply either replaces the list or
 * appends to it, and a failed load-more moves page back by one. A refresh runs on every onResume,
 * on each search click and whenever the presenter calls refreshData.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.Presenter.OrderManageSearchPresenter;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.OrderManageSearchAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityOrderManageSearchBinding;
import org.dalvonia.merchantmodule.entity.OrderManagerEntity;
import org.dalvonia.merchantmodule.viewmodule.OrderManageSearchView;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.InputMethodUtils;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityOrderManageSearch extends BaseActivity implements HttpCallback,
        RefreshLayout.OnRefreshListener, OrderManageSearchView, RefreshLayout.OnLoadMoreListener {
    private ActivityOrderManageSearchBinding binding;
    private OrderManageSearchPresenter mPresenter;
    /**
     * One-based page number. onLoadMore raises it before sending, and each failure path lowers it
     * again, so the next scroll asks for the same page.
     */
    private int page = 1;
    /**
     * Starts empty so initView can read the close-reason list before any reply arrives. Each
     * successful reply replaces it.
     */
    private OrderManagerEntity entity = new OrderManagerEntity();
    /**
     * Read when the reply arrives, not when the request was sent. It decides whether the reply
     * replaces the list or is appended to it.
     */
    private boolean isLoadMore = false;
    /**
     * Holds the tag of the latest request. A reply is applied only when its tag equals this value.
     */
    private int requestCount = 0;
    private OrderManageSearchAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_order_manage_search);
        initToolBar(binding.toolbar);
        initView();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onRefresh is called directly here, so the spinner is switched on by hand. Either
        // response callback switches it off.
        binding.swipe.setRefreshing(true);
        onRefresh();
    }

    private void initView() {
        mPresenter = new OrderManageSearchPresenter(this, context);
        binding.swipe.setOnRefreshListener(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.swipe.setOnLoadMoreListener(this);
        // The close reasons are read once, from the entity as it stands before any reply. The list
        // rows come later through setNewData and addData.
        adapter = new OrderManageSearchAdapter(context, mPresenter, null,
                entity.getList().getOrder_close_reason_list());
        binding.recyclerview.setAdapter(adapter);
    }

    private void initClick() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });
        binding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
                InputMethodUtils.hideInputMethod(binding.edittext);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("state", "-2");
        // The text is read each time a request is built, so a load-more searches for whatever is
        // in the box at that moment.
        map.put("search", binding.edittext.getText().toString());
        // The tag numbers the request, so a late reply to an earlier one is ignored. It stays
        // below 10086, from where the request layer no longer treats it as an app API call.
        requestCount = requestCount % 10000 + 1;
        httpGetRequest("apps/merchantsOrder/index", map, this, requestCount);
    }

    private void showFirstPage() {
        adapter.setNewData(entity.getList().getOrder_list());
    }

    private void appendPage() {
        adapter.addData(entity.getList().getOrder_list());
        // An empty page marks the end of the results. loadComplete stops further load-more until
        // onRefresh turns it back on.
        if (entity.getList().getOrder_list().size() == 0) {
            binding.swipe.loadComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and turns load-more back on, which appendPage may have turned off.
        page = 1;
        isLoadMore = false;
        binding.swipe.loadMoreEnabled();
        initData();
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        page++;
        initData();
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        // The indicators stop before the tag check, so a stale reply still clears them.
        binding.swipe.setRefreshing(false);
        binding.swipe.loadFinish();
        if (what != requestCount) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code "40000" counts as success. For example, if page 3 is requested and a
            // different code comes back, page drops to 2, and the next onLoadMore asks for 3
            // again.
            if (jsonObject.getString("code").equals("40000")) {
                entity = com.alibaba.fastjson.JSONObject.parseObject(result,
                        OrderManagerEntity.class);
                if (!isLoadMore) {
                    showFirstPage();
                } else {
                    appendPage();
                }
            } else if (isLoadMore) {
                page--;
            }
        } catch (JSONException e) {
            if (isLoadMore) {
                page--;
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        binding.swipe.setRefreshing(false);
        binding.swipe.loadFinish();
        // A failure of an earlier, stale request leaves page as it is.
        if (what == requestCount && isLoadMore) {
            page--;
        }
    }

    @Override
    public void refreshData() {
        onRefresh();
    }
}
