/*
 * Shows the user's materials as a paged list, with a header showing the material count and the
 * selected count. onCreate binds the layout, and init wires the adapter, the header and the
 * refresh and load-more listeners, then starts the first fetch. Every request sends the shared
 * page counter. Page-1 responses replace the list and header text, later pages append, and
 * failures roll the counter back.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.adapter.MyMaterialAdapter;
import org.dalvonia.orderprocessmodule.databinding.ActivityMyMaterialBinding;
import org.dalvonia.orderprocessmodule.entity.MyMaterialEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

/**
 * 我的素材
 */

public class MyMaterialActivity extends BaseActivity implements HttpCallback {

    private ActivityMyMaterialBinding mBinding;


    private MyMaterialAdapter mAdapter;
    private TextView tvAll;
    private TextView tvSelected;

    /**
     * Current page sent with each request; refresh resets it to 1 and load-more increments it
     * before requesting.
     */
    private int page = 1;

    /**
     * Latest parsed response; setHeadData reads its totals, so it must be assigned before that
     * call.
     */
    private MyMaterialEntity mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_my_material);
        init();
    }


    private void init() {

        initToolBar(mBinding.toolbar,"我的素材");
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter=new MyMaterialAdapter(null);

        // Runs after the adapter exists, because the header is attached to mAdapter.
        addHead();

        mBinding.list.setAdapter(mAdapter);

        mBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh restarts paging from page 1, re-enabling load-more before the new
                // request.
                mBinding.refreshLayout.loadMoreEnabled();
                page=1;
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

        refreshData();

    }

    public void refreshData(){
        mBinding.refreshLayout.setRefreshing(true);
        requestData();
    }

    private void setHeadData(){
        tvAll.setText("我的素材数量:"+mEntity.getList().getAll());
        tvSelected.setText("入选数量:"+mEntity.getList().getSelected());
    }

    private void addHead(){
        View header = View.inflate(context, R.layout.activity_my_material_head, null);
        mAdapter.addHeaderView(header);
        tvAll= (TextView) header.findViewById(R.id.tv_material_count);
        tvSelected= (TextView) header.findViewById(R.id.tv_material_selected);
    }


    private void requestData() {
        Map<String,String>params=new HashMap<>();
        params.put("page",String.valueOf(page));
        httpGetRequest(HApi.GET_MY_MATERIAL_LIST, params, this, 0);
    }

    @Override
    public void onResponseSucceed(String jsonStr, int mark) {
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
        mEntity= JSON.parseObject(jsonStr, MyMaterialEntity.class);

        if (page==1) {
            if (mEntity.getList().getDatas().size()>0) {
                mAdapter.removeAllHeaderView();
                addHead();
                mBinding.tvNoData.setVisibility(View.GONE);
            }
            mAdapter.setNewData(mEntity.getList().getDatas());
            setHeadData();
        }else {
            mAdapter.addData(mEntity.getList().getDatas());
        }
        // An empty page ends paging; on page 1 it also drops the header just filled and shows the
        // no-data text.
        if (mEntity.getList().getDatas().size()==0){
            mBinding.refreshLayout.loadComplete();
            if (page==1){
                mAdapter.removeAllHeaderView();
                mBinding.tvNoData.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onRequestFailure(Request request, IOException e, int mark) {
        // A failed page 3 sets the counter back to 2, so the next load-more asks for page 3 again;
        // page 1 is left as is.
        if (page>1) {
            page--;
        }
        mBinding.refreshLayout.loadFinish();
        mBinding.refreshLayout.setRefreshing(false);
        Toast("加载失败");
    }
}
