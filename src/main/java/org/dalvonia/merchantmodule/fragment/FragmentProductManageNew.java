/*
 * Shows one product type's list page by page from "merchants_goods/index", with a select-all
 * checkbox over the loaded items. Every path into initData first sets page and isLoadMore: lazy
 * init, pull-to-refresh and refreshData reset to page 1 as a full reload, while load-more advances
 * one page. onResponseSucceed applies the result and builds a new adapter and
 * ProductManagePresenter on each full reload; finishLoading steps page back after a failed
 * load-more. The adapter reports item checkbox changes through checkBoxChange, which keeps the
 * select-all box consistent with the items, and refreshData and refreshAdapter let other code
 * reload, drop a row or redraw.
 */
package org.dalvonia.merchantmodule.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.merchantmodule.Presenter.ProductManagePresenter;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.ProductManageNewAdapter;
import org.dalvonia.merchantmodule.databinding.FragmentProductManageNewBinding;
import org.dalvonia.merchantmodule.entity.ProductManageNewEntity;
import org.dalvonia.merchantmodule.event.RefreshProductManageEvent;
import org.dalvonia.merchantmodule.viewmodule.ProductManageView;
import org.dalvonia.utilslibrary.base.BaseLazyFragment;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged product list for one product type. isLoadMore chooses how a response is applied: true appends
 * the page to list, false replaces list and rebuilds the adapter.
 */
public class FragmentProductManageNew extends BaseLazyFragment implements HttpCallback, ProductManageView, ProductManageNewAdapter.CheckBoxChangeListener {

    private FragmentProductManageNewBinding binding;
    private ProductManagePresenter mPresenter;
    /**
     * Product type sent as the "type" parameter and handed to the adapter; replaced from the "id"
     * argument when arguments exist, which leaves it null if that key is missing.
     */
    private String id = "1";
    private String group_id = "";
    private String sort_id = "";
    /**
     * One-based page number sent with each request: reset to 1 by every full reload, raised by
     * load-more and lowered again by finishLoading when that load-more fails.
     */
    public int page = 1;
    private ProductManageNewEntity entity = new ProductManageNewEntity();
    /**
     * Rows shown by the adapter; a full reload swaps in the parsed page's list, and a load-more
     * appends to it.
     */
    public List<ProductManageNewEntity.ListBean.ProductListBean> list = new ArrayList<>();
    public boolean isLoadMore = false;
    /**
     * Built afresh on each successful full reload, together with a new presenter.
     */
    private ProductManageNewAdapter adapter = null;
    private String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            title = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_manage_new, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRefrshClick();
    }

    public void initData() {
        // Group and sort filters are re-read from shared preferences on every request, so a filter
        // saved elsewhere applies from the next page fetched; the sort id travels as "flag".
        group_id = LSharePreference.getInstance(context).getString("product_group_id");
        sort_id = LSharePreference.getInstance(context).getString("product_sort_id");
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", id);
        map.put("flag", sort_id);
        map.put("group_id", group_id);
        httpGetRequest("merchants_goods/index", map, this, 0);
    }

    private void initRefrshClick() {
        binding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned back on here because a short final page may have switched it
                // off with loadComplete.
                binding.refresh.loadMoreEnabled();
                // Old rows are cleared at once so the list is empty while page 1 reloads; the
                // guard skips the adapter call when there is nothing to clear.
                if (list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                isLoadMore = false;
                page = 1;
                initData();
            }
        });
        binding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // isLoadMore must be set before initData so that the response appends this page instead
                // of replacing the list.
                isLoadMore = true;
                page++;
                initData();
            }
        });
        binding.checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking the box marks every loaded item checked and redraws.
                if (binding.checkboxAll.isChecked()) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // only clear the items when every one of them was checked
                    Boolean allChecked = false;
                    // The box is also cleared in code by checkBoxChange when a single item is
                    // unticked; this scan stops at the first unchecked item, so in that case the
                    // other items keep their marks. Example: three items with item 2 unticked, the
                    // loop breaks at index 1 and allChecked stays false. With an empty list the
                    // loop never runs and nothing changes.
                    for (int i = 0; i < list.size(); i++) {
                        if(!list.get(i).isCheck()){
                            break;
                        }
                        if(i==list.size()-1){
                            allChecked=true;
                        }
                    }
                    if (allChecked) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCheck(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        try {
            // stopLoad pairs with the startLoad(1) issued before full reloads and runs for every
            // response, successful or not.
            stopLoad();
            JSONObject object = new JSONObject(result);
            // Only code "40000" counts as success; any other code shows the server's hint instead.
            if (object.getString("code").equals("40000")) {
                entity = JSON.parseObject(result, ProductManageNewEntity.class);
                // An empty page means no more data, so load-more is switched off.
                if (entity.getList().getProduct_list().size() == 0) {
                    binding.refresh.loadComplete();
                } else {
                    // New items copy the select-all box's state, so a page appended while
                    // everything is selected arrives already selected.
                    for (int i = 0; i < entity.getList().getProduct_list().size(); i++) {
                        if (binding.checkboxAll.isChecked()) {
                            entity.getList().getProduct_list().get(i).setCheck(true);
                        } else {
                            entity.getList().getProduct_list().get(i).setCheck(false);
                        }
                    }
                }
                if (isLoadMore) {
                    list.addAll(entity.getList().getProduct_list());
                    adapter.notifyDataSetChanged();
                } else {
                    // On a full reload an open edit panel is closed, the bottom bar is shown and a
                    // RefreshProductManageEvent carrying "VIEW_PAGER_TRUE" is posted.
                    if (binding.relEdit.getVisibility() == View.VISIBLE) {
                        binding.relEdit.setVisibility(View.GONE);
                        binding.linBottom.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_TRUE"));
                    }
                    // list now refers to the parsed page's list, the same object handed to the new
                    // adapter below.
                    list = entity.getList().getProduct_list();
                    // A first page with fewer than 10 items is taken as the whole result: 7 items
                    // turn load-more off, 10 keep it on. Appended pages only turn it off when
                    // empty.
                    if (list.size() < 10) {
                        binding.refresh.loadComplete();
                    } else {
                        binding.refresh.loadMoreEnabled();
                    }
                    adapter = new ProductManageNewAdapter(context, list, id);
                    mPresenter = new ProductManagePresenter(context, this, binding, title, adapter);
                    adapter.setPresenter(mPresenter);
                    adapter.setCheckBoxChangeListener(this);
                    binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
                    binding.rvorder.setAdapter(adapter);
                }
                // Both the replace and the append path end by stopping the refresh and load-more
                // indicators.
                binding.refresh.setRefreshing(false);
                binding.refresh.loadFinish();
            } else {
                Toast(object.getString("hint"));
                // finishLoading also steps page back when the rejected request was a load-more.
                finishLoading();
            }
        } catch (JSONException e) {
            // A body that is not valid JSON or has no "code" field lands here and is handled like
            // a server error.
            finishLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
        finishLoading();
    }

    private void finishLoading() {
        // Undoes the increment made by onLoadMore so the same page is asked for again: a failed
        // load of page 3 leaves page at 2, and the next load-more requests 3. The page > 1 check
        // keeps it from falling below 1.
        if (isLoadMore && page > 1) {
            page--;
        }
        binding.refresh.setRefreshing(false);
        binding.refresh.loadFinish();
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // First load when the fragment becomes visible: shows the loading state and fetches page 1
        // as a full reload.
        startLoad(1);
        isLoadMore = false;
        page = 1;
        initData();
    }


    @Override
    public void refreshData(int type, int position) {
        // Types 1 to 4 either reload (position -1) or drop one row locally; 5 does nothing; 6
        // always reloads; other values are ignored.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                if (position == -1) {
                    page = 1;
                    this.isLoadMore = false;
                    startLoad(1);
                    initData();
                } else {
                    // Removes the row at position from list with no request and redraws the whole
                    // adapter.
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 5:
                break;
            case 6:
                this.isLoadMore = false;
                page = 1;
                startLoad(1);
                initData();
                break;
        }
    }

    @Override
    public void refreshAdapter(boolean flag) {
        // Passes the flag straight to the adapter's public field and redraws every row.
        adapter.flag = flag;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void checkBoxChange() {
        // Called by the adapter after an item's checkbox changes. If the box is ticked and any
        // item is not, the box is cleared; its listener then leaves the other items as they are.
        if (binding.checkboxAll.isChecked()) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isCheck()) {
                    binding.checkboxAll.setChecked(false);
                }
            }
        } else {
            // If the box is clear, it is ticked only when the scan reaches the last index without
            // a break, meaning every item is checked; an empty list leaves it clear.
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isCheck()) {
                    break;
                }
                if (i == list.size() - 1) {
                    binding.checkboxAll.setChecked(true);
                }
            }
        }
    }
}
