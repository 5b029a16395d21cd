/*
 * Loads the store index from "store/not_store_index", fills the views from the parsed StoreEntity,
 * and reloads the same data on pull-to-refresh. Calls run in this order: onCreateView creates the
 * binding, then onActivityCreated colours the status bar, sets up the views, sends the request and
 * attaches the click handlers. Both HTTP callbacks end the loading and refresh indicators. A
 * successful response replaces mStoreEntity and rebuilds the user header, the upgrade marquee, the
 * goods grid and the floating image. Any other response code sets a preference flag, posts a
 * refresh event and shows the server hint.
 */
package org.dalvonia.hdmodule.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.adapter.HomeStoreAdapter;
import org.dalvonia.hdmodule.databinding.FragmentHHomeStoreNoBinding;
import org.dalvonia.hdmodule.entity.StoreEntity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseFragment;
import org.dalvonia.utilslibrary.event.RefreshDataEvent;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.viewlibrary.MarqueeView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创业入驻页面
 */

@Route("HOME_STORE_NO_FRAGMENT")
public class HomeStoreNoFragment extends BaseFragment implements HttpCallback, SwipeRefreshLayout.OnRefreshListener{
    //布局
    private FragmentHHomeStoreNoBinding mBinding = null;
    //商店数据
    private StoreEntity mStoreEntity = null;
    //创业商品适配器
    private HomeStoreAdapter mHomeStoreAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in mBinding, which every later method reads, so this must run before
        // onActivityCreated.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_h_home_store_no, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setStatusBar();
        // initView runs before initData so that startLoad and the swipe listener are in place
        // before the request can call back into stopLoad and setRefreshing.
        initView();
        initData();
        initClick();
    }

    /**
     * 初始化点击事件
     */
    private void initClick(){
        //升级点击事件
        mBinding.tvUpgradeOwner.setOnClickListener(view -> {
            // The click is dropped when CommonUtil.isFastClick() returns true.
            if(CommonUtil.isFastClick()) return;
            // Clicks that arrive while getList() is null return here.
            if(mStoreEntity.getList() == null) return;

            Bundle bundle = new Bundle();
            // The upgrade target is the goods id of section entry 2, passed under "id" to the
            // routed product detail screen.
            bundle.putString("id",mStoreEntity.getList().getSection().get(2).getGoods_id());
            startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"),bundle);
        });
        //规则介绍点击事件
        mBinding.tvRules.setOnClickListener(view -> {
            if(mStoreEntity.getList() == null) return;
            Bundle bundle = new Bundle();
            // Opens the rule page in ActivityWeb, with its address under the key "url".
            bundle.putString("url",mStoreEntity.getList().getRule());
            CommonUtil.startActivity(context,ActivityWeb.class,bundle);
        });
    }

    /**
     * 初始化数据
     */
    private void initData(){
        // The request id is 1, and both callbacks come back to this fragment; onRefresh calls this
        // method again.
        httpGetRequest("store/not_store_index",null,this,1);
    }

    /**
     * 初始化布局
     */
    private void initView(){
        // The loading state started here is ended by stopLoad in both onRequestFailure and
        // onResponseSucceed.
        startLoad(1);
        mStoreEntity = new StoreEntity();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context,R.color.app_home_color));
        mBinding.goodsList.setLayoutManager(new GridLayoutManager(context,2));
        mBinding.goodsList.setNestedScrollingEnabled(false);
        // setFlags replaces every paint flag with the underline flag alone, rather than adding it
        // to the existing ones.
        mBinding.tvRules.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing the fragment does not run onActivityCreated again, so the colour is
        // reapplied each time it becomes visible.
        if(!hidden){
            setStatusBar();
        }
    }

    private void setStatusBar(){
        int statusBarColor = Color.parseColor("#ED274B");
        Window window = context.getWindow();
        // setStatusBarColor exists only from API 21, so older devices keep their own bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(statusBarColor);
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        // A failed request only stops the indicators, so whatever data is already shown stays in
        // place.
        stopLoad();
        mBinding.swipe.setRefreshing(false);
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject object = new JSONObject(result);
            // Only a code of "40000" is parsed as store data; for any other code the views keep
            // their current content.
            if(object.optString("code").equals("40000")) {
                // The response is read twice: org.json checks the code, then fastjson maps the
                // whole body, and the click handlers then read the new entity.
                mStoreEntity = JSON.parseObject(result,StoreEntity.class);
                setData();
            }else {
                LSharePreference.getInstance(context).setStringSync("SHOP_KEEPER_IDENTIFY","1");
                EventBus.getDefault().post(new RefreshDataEvent("refresh_home_bottom"));
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, but loading has already been stopped above.
            e.printStackTrace();
        }

    }

    /**
     * 设置数据
     */
    private void setData(){
        // Section entries are read by fixed position: 0 is the user, 1 the order list, 2 the
        // upgrade goods and 4 the goods list, so at least five entries are required.
        mBinding.tvName.setText(mStoreEntity.getList().getSection().get(0).getUsername());
        ImageLoader.getInstance().displayImage(mBinding.ivImg,mStoreEntity.getList().getSection().get(0).getHeadimgurl(),new ImageConfig.Builder().corner(360).build());
        // A new adapter is created on every successful response, so a refresh replaces the whole
        // grid.
        mHomeStoreAdapter = new HomeStoreAdapter(context,mStoreEntity.getList().getSection().get(4).getGoods_list());
        mBinding.goodsList.setAdapter(mHomeStoreAdapter);

        initUpgradeUserData();
        // "1".equals also covers a null status, which, like any value other than "1", hides the
        // image.
        if ("1".equals(this.mStoreEntity.getList().getFloatingFrame().getStatus())) {
            this.mBinding.imgUpgradeStrategy.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(this.mBinding.imgUpgradeStrategy, this.mStoreEntity.getList().getFloatingFrame().getIcon());
            this.mBinding.imgUpgradeStrategy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mStoreEntity.getList().getFloatingFrame().getUrl());
                    CommonUtil.startActivity(HomeStoreNoFragment.this.context, ActivityWeb.class, bundle);
                }
            });
            // Returning here skips the GONE line below.
            return;
        }
        this.mBinding.imgUpgradeStrategy.setVisibility(View.GONE);
    }

    /**
     * 生成升级用户条目视图
     */
    private View generateUpgradeView(StoreEntity.ListBean.SectionBean.OrderListBean dataBean) {
        // Because it is inflated with a null parent, the layout_ attributes on the item's root are
        // not applied.
        View upgradeView = View.inflate(context, R.layout.home_store_upgrade_item, null);
        ImageView imageView = upgradeView.findViewById(R.id.iv_img);
        TextView textView = upgradeView.findViewById(R.id.tv_upgrade_username);
        ImageLoader.getInstance().displayImage(imageView, dataBean.getHeadimgurl());
        textView.setText(dataBean.getNickname());
        return upgradeView;
    }

    /**
     * 填充升级用户滚动列表
     */
    private void initUpgradeUserData() {
        MarqueeView marqueeView = this.mBinding.scrollUpgradeDate;
        // The marquee is hidden when the order list is empty.
        int visibility = View.GONE;
        if (this.mStoreEntity.getList().getSection().get(1).getOrder_list().size() != 0) {
            visibility = View.VISIBLE;
        }
        marqueeView.setVisibility(visibility);
        // Clears the item views left from a previous response before the new list is handed over.
        this.mBinding.scrollUpgradeDate.removeAllViews();
        int size = this.mStoreEntity.getList().getSection().get(1).getOrder_list().size();
        List<View> arrayList = new ArrayList();
        // One view is built per order entry in list order; for example, three orders give three
        // marquee views.
        for (int index = 0; index < size; index++) {
            arrayList.add(generateUpgradeView(this.mStoreEntity.getList().getSection().get(1).getOrder_list().get(index)));
        }
        this.mBinding.scrollUpgradeDate.setFlingView(arrayList);
    }

    @Override
    public void onRefresh() {
        // Repeats the index request, and either callback clears the swipe spinner.
        initData();
    }
}
