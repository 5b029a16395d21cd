/*
 * Hosts the home screen's category tabs. It requests the home category endpoint, and on the first
 * reply whose code is 40000 it builds one FragmentHome per returned navigation entry, a pager
 * adapter and a MagicIndicator tab strip whose titles are either text or images. Later replies,
 * fetched when the fragment is unhidden or resumed, only update the unread message badge.
 * Separately, once location permission is granted, an AMap client reports the position, region
 * names and JPush registration id to the server, and stops after the first post that succeeds. The
 * requestCategory flag is the shared state that decides whether a reply rebuilds the tabs and
 * whether onResume refetches.
 */
package org.dalvonia.appcoremodule.fragment;

import android.Manifest;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.activity.ActivityClassifyProduct;
import org.dalvonia.appcoremodule.activity.ActivityMyMessage;
import org.dalvonia.appcoremodule.databinding.FragmentHomeContainerBinding;
import org.dalvonia.appcoremodule.entity.HomeNavigationEntity;
import org.dalvonia.utilslibrary.base.BaseFragment;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeContainerFragment extends BaseFragment implements HttpCallback, AMapLocationListener {

    private FragmentHomeContainerBinding mBinding;
    /**
     * Kept parallel to mFragmentHomes by index: entry i supplies the title or image of tab i and
     * the id argument of page i.
     */
    private List<HomeNavigationEntity.ListBean.NavigationBean> mCategories;
    private List<FragmentHome> mFragmentHomes;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    /**
     * True until the first reply with code 40000 is handled. It stops the tabs from being built
     * twice and keeps onResume from repeating the request that init already sent.
     */
    private boolean requestCategory = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_container, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the status bar styling is applied again
        // and the data is fetched again.
        if (!hidden) {
            setStatusBar();
            requestData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until the first load has finished, because init already sent the initial
        // request; after that, every visible resume refreshes the message count.
        if (isAdded() && !isHidden()) {
            if (!requestCategory) {
                requestData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops updates and releases the client. Setting the field to null makes the location-post
        // callback skip stopLocation if its reply arrives after the view is gone.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroyView();
    }

    /**
     * Zero hides the badge; 7 shows "7", and any count above 99, for example 150, shows "99+".
     */
    private void setMsgCount(int count) {
        if (count != 0) {
            mBinding.tvMsgNum.setVisibility(View.VISIBLE);
            String message = String.valueOf(count);
            if (count > 99) {
                message = "99+";
            }
            mBinding.tvMsgNum.setText(message);
        } else {
            mBinding.tvMsgNum.setVisibility(View.GONE);
        }
    }

    private void setStatusBar() {
        Window window = context.getWindow();
        int statusColor = getResources().getColor(R.color.app_bar);
        // API 23 and later keep the app_bar colour and switch to dark status bar icons. API 21–22
        // darken the colour by blending it 20% toward black instead. Earlier versions leave the
        // status bar untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //   改变状态栏字体颜色
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                statusColor = ColorUtils.blendARGB(statusColor, Color.BLACK, 0.2f);//  设置状态栏阴影
            }
            window.setStatusBarColor(statusColor);
        }
    }

    private void init() {
        setStatusBar();
        initView();
        //  打开进度条
        startLoad(0);
        // The loading indicator started above is hidden in both onResponseSucceed and
        // onRequestFailure.
        requestData();
    }

    private void requestData() {
        // Uses request id 0 with this fragment as the callback. The same call serves both the
        // initial tab load and later badge refreshes; requestCategory tells them apart.
        httpGetRequest(HApi.GET_HOME_CATEGORY, null, this, 0);
    }

    private void initLocation() {
        // Location tracking starts only from the onGranted action. If permission is not granted,
        // initLoc never runs and no position is reported.
        AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 准备就绪后的操作。
                        initLoc();
                    }
                })
                .start();
    }

    private void initView() {
        // The title text is read from shared preferences under the app_name key.
        mBinding.tvAppName.setText(LSharePreference.getInstance(context).getString("app_name"));
        initLocation();
        mFragmentHomes = new ArrayList<>();
        mCategories = new ArrayList<>();
        mBinding.frMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps flagged by CommonUtil.isFastClick are dropped before navigating.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                startActivity(ActivityMyMessage.class);
            }
        });
        mBinding.ivSou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                startActivity(ActivityClassifyProduct.class);
            }
        });
    }

    private void setCategory() {
        // Builds the pages once. mFragmentHomes must match mCategories in size and order, because
        // the pager adapter and the navigator both index them by the same position.
        int size = mCategories.size();
        for (int i = 0; i < size; i++) {
            FragmentHome fragmentHome = new FragmentHome();
            mFragmentHomes.add(fragmentHome);
        }

        // The child fragment manager ties the pages to this fragment rather than to the host
        // activity.
        mBinding.vp.setAdapter(new HomePageAdapter(getChildFragmentManager()));


        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentHomes.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                String imageUrl = mCategories.get(index).getHome_img();
                String title = mCategories.get(index).getTitle();
                // A category with no home_img gets a text title whose colour shifts between normal
                // and selected. One with an image gets an ImageView 23dp high, centred and scaled
                // to fit inside.
                if (imageUrl == null || imageUrl.length() == 0) {
                    SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                    simplePagerTitleView.setText(title);
                    simplePagerTitleView.setTextSize(15);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBinding.vp.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                } else {
                    ImageView imageView = new ImageView(context);
                    ImageLoader.getInstance().displayImage(imageView, imageUrl);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, CommonUtil.dip2px(context, 23));
                    layoutParams.gravity = Gravity.CENTER;
                    commonPagerTitleView.setContentView(imageView, layoutParams);
                    commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBinding.vp.setCurrentItem(index);
                        }
                    });
                    return commonPagerTitleView;
                }

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline width follows the title content, is 2dp thick and uses the home
                // accent colour.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(CommonUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                return indicator;
            }
        });
        mBinding.indicator.setNavigator(commonNavigator);
        // Binding keeps scrolling and selection in step between the strip and the pager.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.vp);
    }

    @Override
    public void onResponseSucceed(String result, int requestId) {
        // Hides the loader on every reply, including other codes and bodies that fail to parse.
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("code");
            // Any other code shows the server's hint text as a toast.
            if (status.equals("40000")) {
                HomeNavigationEntity homeNavigationEntity = JSON.parseObject(result, HomeNavigationEntity.class);
                // Only the first qualifying reply replaces mCategories and builds the tabs.
                // requestCategory is cleared after setCategory, so a later reply cannot add a
                // second set of pages.
                if (requestCategory) {
                    mCategories = homeNavigationEntity.getList().getNavigation();
                    setCategory();
                    requestCategory = false;
                }
                // The message count arrives as a string and is parsed for the badge on every
                // qualifying reply.
                setMsgCount(Integer.parseInt(homeNavigationEntity.getList().getMessageCount()));
            } else {
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            // A body that is not JSON, or lacks code or hint, leaves the screen unchanged apart
            // from the hidden loader.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestId) {
        //   无法链接网络
        stopLoad();
    }

    private void initLoc() {
        // A new client is created on each grant and released in onDestroyView.
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //扫描周围的Wi-Fi热点信息
        mLocationOption.setWifiActiveScan(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 are reported. With the 2000 ms interval a fix arrives about
        // every two seconds, and each one is posted until a post succeeds.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                Map<String, String> params = new HashMap<>();
                params.put("longitude", aMapLocation.getLongitude() + "");
                params.put("latitude", aMapLocation.getLatitude() + "");
                params.put("source_type", "1");
                params.put("provinceName", aMapLocation.getProvince() + "");
                params.put("cityName", aMapLocation.getCity() + "");
                params.put("areaName", aMapLocation.getDistrict() + "");
                // The JPush registration id is sent along with the position.
                params.put("registration_id", JPushInterface.getRegistrationID(context));
                // Uses request id 1. A successful reply stops further updates; a failed post
                // leaves the client running, so the next fix retries.
                httpPostRequest(HApi.POST_MINESET_LOCATION, params, new HttpCallback() {
                    @Override
                    public void onResponseSucceed(String result, int requestId) {
                        if (mLocationClient != null) {
                            mLocationClient.stopLocation();
                        }
                    }

                    @Override
                    public void onRequestFailure(Request request, IOException e, int requestId) {

                    }
                }, 1);
            }
        }
    }

    /**
     * 首页分类页面适配器
     */
    private class HomePageAdapter extends FragmentStatePagerAdapter {

        public HomePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("id", mCategories.get(position).getId());
            FragmentHome fragmentHome = mFragmentHomes.get(position);
            fragmentHome.setArguments(bundle);
            return fragmentHome;
        }

        @Override
        public int getCount() {
            return mFragmentHomes.size();
        }
    }
}
