package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.Presenter.ProductManageSearchPresenter;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.ProductManageSearchAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageSearchBinding;
import org.dalvonia.merchantmodule.entity.ProductManageSearchEntity;
import org.dalvonia.merchantmodule.viewmodule.ProductManageSearchView;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.InputMethodUtils;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches the shop's products of one tab ("id": on sale, out of stock, in the storehouse) by the
 * typed text; "type" "comment" lists them for their comments instead of the product actions.
 * A refresh loads page 1 and replaces the rows, each load-more appends the next page.
 */
public class ActivityProductManageSearch extends BaseActivity implements HttpCallback, ProductManageSearchView,
        RefreshLayout.OnRefreshListener, RefreshLayout.OnLoadMoreListener {
    private ActivityProductManageSearchBinding binding;
    private ProductManageSearchPresenter mPresenter;
    private ProductManageSearchAdapter adapter;
    private ProductManageSearchEntity entity = new ProductManageSearchEntity();
    private String id = "";
    private String type = "";
    private int page = 1;
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_search);
        initToolBar(binding.toolbar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            type = bundle.getString("type");
        }
        mPresenter = new ProductManageSearchPresenter(context, this);
        adapter = new ProductManageSearchAdapter(context, mPresenter, null, id, type);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerview.setAdapter(adapter);
        binding.swipe.setOnRefreshListener(this);
        binding.swipe.setOnLoadMoreListener(this);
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
        map.put("type", id);
        map.put("search", binding.edittext.getText().toString());
        httpGetRequest("merchants_goods/index", map, this, 0);
    }

    @Override
    public void onRefresh() {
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
        binding.swipe.setRefreshing(false);
        binding.swipe.loadFinish();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("40000")) {
                entity = JSON.parseObject(result, ProductManageSearchEntity.class);
                if (!isLoadMore) {
                    adapter.setNewData(entity.getList().getProduct_list());
                } else {
                    adapter.addData(entity.getList().getProduct_list());
                    if (entity.getList().getProduct_list().size() == 0) {
                        binding.swipe.loadComplete();
                    }
                }
            } else {
                Toast(jsonObject.getString("hint"));
                if (isLoadMore) {
                    page--;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        binding.swipe.setRefreshing(false);
        binding.swipe.loadFinish();
        if (isLoadMore) {
            page--;
        }
    }

    /**
     * After an action on a found product the search runs again, so the product shows under its
     * new state or drops out of this tab.
     */
    @Override
    public void refreshData(int type, int position) {
        onRefresh();
    }
}
