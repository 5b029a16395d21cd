/*
 * Shows a paged order list in a RecyclerView with pull-to-refresh and load-more. The fragment
 * arguments supply a status id and an order_type, and initData uses them to pick the endpoint and
 * query keys. Each request sets page and isLoadMore first; onResponseSucceed or onRequestFailure
 * then reads that shared state. A reply with isLoadMore false replaces the list and builds a new
 * OrderAdapter. A later page is appended, and an empty later page marks loading complete. The
 * adapter calls back into refreshData to reload from page 1.
 */
package org.dalvonia.orderprocessmodule.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.adapter.OrderAdapter;
import org.dalvonia.orderprocessmodule.databinding.FragmentFragmentOrderBinding;
import org.dalvonia.orderprocessmodule.entity.OrderEntity;
import org.dalvonia.utilslibrary.base.BaseLazyFragment;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 订单列表
 */
public class FragmentOrder extends BaseLazyFragment implements HttpCallback,OrderAdapter.RefreshData {
    private FragmentFragmentOrderBinding binding = null;
    private String id;
    /**
     * One-based page index. It is advanced before a load-more request and stepped back when that
     * request fails, so the next attempt asks for the same page again.
     */
    private int page = 1;
    private OrderEntity orderEntity = new OrderEntity();
    private List<OrderEntity.ListBean.OrderListBean> list = new ArrayList<>();
    /**
     * Tells onResponseSucceed whether to append to or replace the list. It must be set before
     * initData because the reply handler reads it.
     */
    private boolean isLoadMore =false;
    private OrderAdapter adapter = null;
    //订单列表（0）
    //门店订单列表（位 1）
    //门店订单筛选（位 2，请求时附加 day=1）
    //代理订单列表（4）
    private int orderType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_order,container,false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initClick();
    }

    private void init() {
        // Without arguments, id stays null and orderType stays 0, so the general order list is
        // requested.
        if (getArguments()!=null){
            id = getArguments().getString("id");
            orderType = getArguments().getInt("order_type",0);
        }
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Worked cases: orderType 1 takes the shop-keeper branch without day, and 3 takes it with
        // day=1. Values such as 2 or 6 match none of the branches, and no request is sent for
        // them.
        if (orderType == 0){
            map.put("page", String.valueOf(page));
            map.put("status", id);
            httpGetRequest("order/index", map, this, 0);
        }else if ((orderType&1)==1){
            map.put("page", String.valueOf(page));
            map.put("status",id);
            if((orderType&2)==2){
                map.put("day", "1");
            }
            httpGetRequest(HApi.SHOP_KEEPER_ORDER_LIST, map, this, 0);
        }else if (orderType ==4){
            map.put("page", String.valueOf(page));
            map.put("state",id);
            httpGetRequest("agent/order/index", map, this, 0);
        }
    }

    private void initClick() {
        binding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.refresh.loadMoreEnabled();
                // Dropping load-more mode and returning to page 1 makes the reply replace the list
                // rather than append to it.
                isLoadMore=false;
                page=1;
                initData();
            }
        });
        binding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without an adapter the first page never arrived, so it is requested again.
                isLoadMore=adapter!=null;
                // With an adapter present and page at 2, this requests page 3. With no adapter it
                // requests page 1 in replace mode.
                page=isLoadMore?page+1:1;
                initData();
            }
        });
    }

    @Override
    public void onResponseSucceed(String result, int tag) {
        // Both indicators stop before the body is examined, so the spinner ends even when the code
        // is not a success or parsing throws.
        binding.refresh.loadFinish();
        binding.refresh.setRefreshing(false);
        try {
            JSONObject jsonObject =new JSONObject(result);
            // Only code 40000 is handled as data; any other code shows its hint text.
            if (jsonObject.getString("code").equals("40000")){
                orderEntity = JSON.parseObject(result, OrderEntity.class);
                if (isLoadMore){
                    // An empty later page leaves the list as it is and marks loading complete. The
                    // page counter is not stepped back in this case.
                    if (orderEntity.getList().getOrder_list().size()==0){
                        binding.refresh.loadComplete();
                    }else {
                        list.addAll(orderEntity.getList().getOrder_list());
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    // The list field now refers to the parsed list, and that list is handed to a
                    // new adapter. Later pages are added to this list before notifyDataSetChanged.
                    list=orderEntity.getList().getOrder_list();
                    binding.tvNoOrder.setVisibility(list.size()==0?View.VISIBLE:View.GONE);
                    adapter = new OrderAdapter(context, list, id);
                    adapter.setRefreshData(this);
                    binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
                    binding.rvorder.setAdapter(adapter);
                }
            }else {
                Toast(jsonObject.getString("hint"));
                // Example: a load-more for page 3 that returns an error code sets page back to 2,
                // so the next load-more asks for 3 again.
                if (isLoadMore){
                    page=page-1;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int tag) {
        // Rolls back the page advanced in onLoadMore. A failed first-page load leaves page at 1.
        if (isLoadMore){
            page=page-1;
        }
        binding.refresh.loadFinish();
        binding.refresh.setRefreshing(false);
    }

    @Override
    protected boolean isNeedAlwaysLoadData() {
        return true;
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        binding.refresh.loadMoreEnabled();
        binding.refresh.setRefreshing(true);
        isLoadMore=false;
        page = 1;
        initData();
    }

   @Override
   public void refreshData() {
        binding.refresh.loadMoreEnabled();
        binding.refresh.setRefreshing(true);
        isLoadMore=false;
        page = 1;
        initData();
    }

    @Override
    public void onDestroy() {
        // The adapter is null until a first page has succeeded, so this check keeps an early
        // destroy from dereferencing it.
        if (adapter!=null){
            adapter.unregister();
        }
        super.onDestroy();
    }
}
