/*
 * Shows the saved delivery addresses in a swipe-to-refresh list, fetched from "address/index" each
 * time the screen resumes or the user pulls down. Each successful response replaces the adapter,
 * which gets a pick-mode flag derived from whether the launching intent carries a "flag" extra.
 * The add row opens ActivityAddressEdit and passes on the caller's "address" extra. The screen
 * registers with EventBus on creation and unregisters on destroy, closes itself on an "address"
 * DetermineOrderEvent and, when leaving with an empty list, posts two refresh events.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;

import java.io.IOException;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.adapter.AddressItemAdapter;
import org.dalvonia.orderprocessmodule.databinding.ActivityAddressBinding;
import org.dalvonia.orderprocessmodule.entity.AddressEntity;
import org.dalvonia.orderprocessmodule.event.DetermineOrderEvent;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.event.PurchasingGoodsEvent;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * 地址列表
 */
@Route("ACTIVITY_ADDRESS")
public class ActivityAddress extends BaseActivity implements HttpCallback, SwipeRefreshLayout.OnRefreshListener {

    //标识 true：可选也可编辑  false：只编辑
    private boolean isPickMode = false;
    private ActivityAddressBinding binding = null;
    private AddressItemAdapter adapter = null;
    private AddressEntity entity = new AddressEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ActivityAddress.this, R.layout.activity_address);
        // Pick mode depends only on whether the "flag" extra is present, not on its value; a
        // missing intent or extra leaves the list in edit-only mode.
        isPickMode = getIntent() != null && getIntent().hasExtra("flag");
        initView();
        initToolBar(binding.toolbar, getString(R.string.title_add_address));
        initClick();
    }

    private void initClick(){
        binding.linAddaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Forwards the caller's "address" extra, defaulting to "address" when absent, so
                // the edit screen posts its saved address as events unless the caller supplied a
                // different value.
                bundle.putString("address", getIntent().getExtras().getString("address","address"));
                startActivity(ActivityAddressEdit.class, bundle);
            }
        });
    }

    private void initView() {
        // Registration happens here and is undone in onDestroy; the @Subscribe handler below
        // receives events only while registered.
        EventBus.getDefault().register(this);
        binding.swipe.setOnRefreshListener(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        // The spinner shows from creation, but the first request is issued by onResume rather than
        // here; both response callbacks turn the spinner off.
        CommonUtil.setRefreshing(binding.swipe, true);
    }

    private void initData() {
        // Request code 0 is never inspected by the callbacks, because this screen issues only this
        // one request.
        httpGetRequest("address/index", null, this, 0);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onResponseSucceed(String json, int requestCode) {
        binding.swipe.setRefreshing(false);
         // The adapter is rebuilt on every response with the current isPickMode, replacing any earlier
         // list.
         entity = JSON.parseObject(json, AddressEntity.class);
        adapter = new AddressItemAdapter(entity.getList().getAddress_list(), isPickMode, ActivityAddress.this);
        binding.recyclerview.setAdapter(adapter);
        // An empty address_list shows the no-data text, and any non-empty list hides it.
        binding.tvNoData.setVisibility(entity.getList().getAddress_list().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        binding.swipe.setRefreshing(false);
        // The no-data text appears only when a request fails before any success; after a success,
        // the last list stays on screen.
        if (null == adapter) {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up addresses added or edited in ActivityAddressEdit once
        // the user returns here.
        initData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetermineOrderEvent event) {
        if ("address".equals(event.getMsg())) {
            finish();
        }
    }

    /**
     * 地址列表为空时通知刷新
     */
    @Override
    protected boolean onNavigationClick() {
        // Both "address_refresh" events are posted only when a list has loaded and it was empty;
        // if no response ever arrived, adapter is null and nothing is posted.
        if (null != adapter && adapter.getData().size() == 0) {
            EventBus.getDefault().post(new PurchasingGoodsEvent("address_refresh", 0));
            EventBus.getDefault().post(new DetermineOrderEvent( "address_refresh", "address_refresh"));
        }
        return super.onNavigationClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
