/*
 * Shows a paged product list from "merchants_goods/index" in a recycler view with pull-to-refresh
 * and load-more. `onLazyInit` and refresh both reset to page 1 and call `initData`. A first-page
 * response builds a new adapter, and a load-more response appends to the list that adapter already
 * shows. The fields `page`, `isLoadMore`, `list` and `adapter` are shared between the listeners
 * and the HTTP callbacks, so each request's outcome depends on the values they hold when the
 * response arrives.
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

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.CommentManageAdapter;
import org.dalvonia.merchantmodule.databinding.FragmentCommentManageBinding;
import org.dalvonia.merchantmodule.entity.ProductManageNewEntity;
import org.dalvonia.utilslibrary.base.BaseLazyFragment;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCommentManage extends BaseLazyFragment implements HttpCallback {

    private FragmentCommentManageBinding binding;
    /**
     * Sent as the "type" parameter; it stays "1" unless the fragment has arguments, in which case
     * it is replaced by their "id" value.
     */
    private String id="1";
    private String group_id="";
    private String sort_id="";
    /**
     * The page number sent with the next request; load-more raises it before sending and a failed
     * load-more lowers it again.
     */
    public int page=1;
    private ProductManageNewEntity entity= new ProductManageNewEntity();
    public List<ProductManageNewEntity.ListBean.ProductListBean> list = new ArrayList<>();
    /**
     * Chooses between appending a response to `list` (true) and replacing `list` and the adapter
     * (false).
     */
    public boolean isLoadMore=false;
    private CommentManageAdapter adapter=null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_comment_manage,container,false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRefrshClick();
    }

    public void initData(){
        // Both preference values are read on every request, so a changed group or sort takes
        // effect on the next refresh or page.
        group_id =LSharePreference.getInstance(context).getString("comment_group_id");
        sort_id =LSharePreference.getInstance(context).getString("comment_sort_id");
        Map<String,String> map=new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("type",id);
        map.put("flag",sort_id);
        map.put("group_id", group_id);
        httpGetRequest("merchants_goods/index",map,this,0);
    }

    private void initRefrshClick(){
        binding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.refresh.loadMoreEnabled();
                // `list` only holds items after a first-page response has created `adapter`, so
                // the adapter is non-null whenever this branch runs.
                if(list.size()>0){
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                isLoadMore=false;
                page=1;
                initData();
            }
        });

        binding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore=true;
                // Example: going from page 2 to page 3 sends page=3; if that request fails,
                // `onRequestFailure` sets `page` back to 2.
                page=page+1;
                initData();
            }
        });
    }

    @Override
    public void onResponseSucceed(String string, int requestCode) {
        try {
            stopLoad();
            JSONObject object = new JSONObject(string);
            if (object.getString("code").equals("40000")) {
                entity = JSON.parseObject(string, ProductManageNewEntity.class);
                // An empty page tells the refresh layout that there is nothing more to load.
                if(entity.getList().getProduct_list().size()==0){
                    binding.refresh.loadComplete();
                }
                if(isLoadMore){
                    list.addAll(entity.getList().getProduct_list());
                    adapter.notifyDataSetChanged();
                }else {
                    // The adapter wraps the response's own list object, and `list` now refers to
                    // that same object, so later `addAll` calls change exactly what the adapter
                    // displays.
                    list=entity.getList().getProduct_list();
                    adapter=new CommentManageAdapter(context,list);
                    binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
                    binding.rvorder.setAdapter(adapter);
                }
                binding.refresh.setRefreshing(false);
                binding.refresh.loadFinish();
            } else {
                // Any code other than "40000" only shows the server's "hint" text; the list and
                // the refresh indicators are left unchanged.
                Toast(object.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
        if(isLoadMore){
            // The page number is rolled back so that the next load-more asks for the same page
            // again; a failed first page keeps page 1.
            page=page-1;
        }
        binding.refresh.setRefreshing(false);
        binding.refresh.loadFinish();
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // The lazy first load always starts from page 1 with replacement, whatever state the
        // refresh listeners left behind.
        isLoadMore=false;
        page=1;
        initData();
        startLoad(1);

    }
}
