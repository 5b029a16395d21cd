/*
 * Shows a paged, pull-to-refresh list of merchant orders for one state. onLazyInit reads the "id"
 * argument as the state filter and calls initData, which GETs merchants_order/index with the
 * current page and state. A first-page reply rebuilds the adapter, and a load-more reply appends
 * to the shared list. The refresh and load-more listeners set page and isLoadMore before each
 * request, and a failed load-more takes back its page step. refreshData and refresh restart at
 * page 1.
 */
package org.dalvonia.merchantmodule.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.Presenter.OrderManagePresenter;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.OrderManagerAdapter;
import org.dalvonia.merchantmodule.databinding.FragmentOrderManagerBinding;
import org.dalvonia.merchantmodule.entity.OrderManagerEntity;
import org.dalvonia.merchantmodule.viewmodule.OrderManageView;
import org.dalvonia.utilslibrary.base.BaseLazyFragment;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentOrderManager extends BaseLazyFragment implements HttpCallback,OrderManageView{
    private FragmentOrderManagerBinding binding;
    /**
     * Page number sent to the server, starting at 1. With isLoadMore false, a response replaces the list
     * and rebuilds the adapter; with true, it is appended as the next page.
     */
    private  int page=1;
    /**
     * State filter taken from the "id" argument; it stays null if no arguments were given.
     */
    private String id;
    private OrderManagerEntity orderManagerEntity=new OrderManagerEntity();
    /**
     * Shared with the adapter: replaced on a first-page reply and appended to on load-more, so
     * load-more needs an adapter from an earlier first-page reply.
     */
    private List<OrderManagerEntity.ListBean.OrderListBean> list=new ArrayList<>();
    private boolean isLoadMore=false;
    private OrderManagerAdapter adapter=null;
    private OrderManagePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_manager, container, false);
        return binding.getRoot();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created once the view exists, because each new adapter receives it.
        mPresenter = new OrderManagePresenter(this,context);
        initClick();
    }


    private void initData() {
        Map<String,String>params= new HashMap<>();
        params.put("page",String.valueOf(page));
        params.put("state",id);
        httpGetRequest("merchants_order/index",params,this,0);

    }

    private void initClick() {

        binding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.refresh.loadMoreEnabled();
                // The size check keeps adapter from being used before any reply has created it,
                // since the list only gains items after the adapter is built.
                if (list.size()>0){
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                startLoad(1);
                isLoadMore=false;
                page = 1;
                initData();
            }
        });
        binding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, page 2 becomes 3 here; if that request fails, onRequestFailure puts
                // it back to 2.
                isLoadMore=true;
                page++;
                initData();
            }
        });

    }

    @Override
    public void onRequestFailure(Request request, IOException exception, int requestType) {
        if (isLoadMore){
            page--;
        }
        stopLoad();
        binding.refresh.setRefreshing(false);
        binding.refresh.loadFinish();
    }

    @Override
    public void onResponseSucceed(String result, int requestType) {
        // Stops the loading, refresh and load-more indicators before parsing, for both success and
        // error codes.
        stopLoad();
        binding.refresh.setRefreshing(false);
        binding.refresh.loadFinish();
        try {
            JSONObject object=new JSONObject(result);
            if (object.getString("code").equals("40000")) {
                orderManagerEntity=JSON.parseObject(result,OrderManagerEntity.class);
                if (isLoadMore){
                    // An empty page ends paging through loadComplete and leaves the list
                    // unchanged.
                    if (orderManagerEntity.getList().getOrder_list().size()==0){
                        binding.refresh.loadComplete();
                    }else {
                        list.addAll(orderManagerEntity.getList().getOrder_list());
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    // The adapter holds this same list object, so later addAll calls change what
                    // it shows.
                    list=orderManagerEntity.getList().getOrder_list();
                    adapter=new OrderManagerAdapter(context,mPresenter,list,orderManagerEntity.getList().getOrder_close_reason_list());
                    binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
                    binding.rvorder.setAdapter(adapter);
                }
            }else {
                Toast(object.getString("hint"));
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        if (getArguments() != null) {
            id=getArguments().getString("id");
        }
        isLoadMore=false;
        page=1;
        initData();
    }


    @Override
    public void refreshData() {
        isLoadMore=false;
        page=1;
        startLoad(1);
        initData();

    }
    public void refresh(){
        isLoadMore=false;
        page=1;
        initData();
    }
}
