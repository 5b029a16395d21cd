/*
 * Shows flash-sale products in tabbed pages, one page per activity entry returned by a single
 * category request. onCreate binds the layout, then runs view setup, the request and the click
 * wiring, in that order. The response callback builds the tab titles and fragments in two parallel
 * lists, and only after that attaches the pager adapter and the tab navigator. The activity and
 * the fragments share state both ways: the activity asks the current fragment for its share action
 * and its header data, and it exposes the app bar's scroll offset and range through public
 * getters.
 */
package org.dalvonia.activityentrancemodule.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Request;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.databinding.ActivitySeckillProductListBinding;
import org.dalvonia.activityentrancemodule.entity.SeckillProductClass;
import org.dalvonia.activityentrancemodule.fragment.SeckillProductListFragment;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.HApi;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the HttpCallback for its own category request, which is sent with id 0.
 */
@Route("SECKILL_PRODUCT_LIST_ACTIVITY")
public class SeckillProductListActivity extends BaseActivity implements HttpCallback {
    private ActivitySeckillProductListBinding mBinding;
    /**
     * Tab titles, filled in the same loop and order as mListFragmentList, so title i names
     * fragment i; the pager and the navigator both take their counts from its size.
     */
    private List<String> mTitle = new ArrayList<>();
    /**
     * Created in initView before the request is sent, so the callbacks that index into it never
     * see null; it stays empty until a successful response.
     */
    private List<SeckillProductListFragment> mListFragmentList = null;
    private SeckillProductClass mProductClass;
    /**
     * Last vertical offset reported by the app bar listener: 0 until the first callback, then 0
     * when expanded and negative as the bar collapses.
     */
    private int mAppbarOffset;
    /**
     * Rules page URL opened by the rules button; empty until setActivityImg reads it from the
     * current fragment.
     */
    private String mRule = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_seckill_product_list);
        init();
    }

    protected void init() {
        initView();
        initData();
        initClick();
    }

    private void initData() {
        // The response arrives in onResponseSucceed or onRequestFailure with id 0. The request is
        // sent only here, once per creation, which is why the response handler appends to the
        // lists without clearing them.
        httpGetRequest(HApi.SECKILLTYPE, null, this, 0);
    }

    private void initClick() {
        mBinding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates sharing to whichever fragment the pager currently shows.
                mListFragmentList.get(mBinding.vp.getCurrentItem()).share();
            }
        });

        mBinding.tvRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mRule);
                CommonUtil.startActivity(context, ActivityWeb.class, bundle);
            }
        });

        mBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes the banner, rules URL and toolbar title from the newly selected
                // fragment.
                setActivityImg();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        mListFragmentList = new ArrayList<>();

        mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mAppbarOffset = verticalOffset;
            }
        });
    }

    public int getAppbarOffset() {
        return mAppbarOffset;
    }

    /**
     * Total distance the app bar can collapse, in pixels; together with getAppbarOffset a caller
     * can tell how far it has collapsed, e.g. offset -150 with range 300 means half-collapsed.
     */
    public int getAppbarMaxOffset() {
        return mBinding.appbar.getTotalScrollRange();
    }

    /**
     * Reads header data from the current fragment as an array of rule URL, banner image URL and
     * toolbar title, in that order; if the fragment has none yet, it returns and the previous
     * header stays as it was.
     */
    public void setActivityImg() {
        String[] arr = mListFragmentList.get(mBinding.vp.getCurrentItem()).getTopData();
        if (arr == null)
            return;
        mRule = arr[0];
        ImageLoader.getInstance().displayImage(mBinding.ivImg, arr[1]);
        initToolBar(mBinding.toolbar, arr[2]);
    }

    @Override
    public void onResponseSucceed(String json, int id) {
        try {
            JSONObject object = new JSONObject(json);
            // "40000" is the success code; any other code shows the server's hint and builds no
            // tabs.
            if ("40000".equals(object.optString("code"))) {
                mProductClass = JSON.parseObject(json, SeckillProductClass.class);
                // With zero activity entries, the empty-state view is shown and sharing is hidden;
                // the loop below then adds nothing and the pager gets zero pages.
                mBinding.includeDataNull.setVisibility(mProductClass.getList().getActivity().size() == 0 ? View.VISIBLE : View.GONE);
                mBinding.btnShare.setVisibility(mProductClass.getList().getActivity().size() == 0 ? View.GONE : View.VISIBLE);
            } else {
                Toast(object.optString("hint"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable JSON leaves the screen without tabs.
            return;
        }

        for (int i = 0; i < mProductClass.getList().getActivity().size(); i++) {
            Bundle bundle = new Bundle();
            mTitle.add(mProductClass.getList().getActivity().get(i).getName());
            SeckillProductListFragment fragment = new SeckillProductListFragment();
            // Each fragment receives its entry's is_on value through the "status" argument.
            bundle.putString("status", mProductClass.getList().getActivity().get(i).getIs_on());
            fragment.setArguments(bundle);
            mListFragmentList.add(fragment);
        }
        setDatas();
    }

    /**
     * Failures are ignored: no message, no retry and no tabs.
     */
    @Override
    public void onRequestFailure(Request request, IOException e, int id) {

    }

    private void setDatas() {
        // The adapter is set only after both lists are complete, because its count and its items
        // are read from them.
        mBinding.vp.setAdapter(new SeckillProductListAdapter(getSupportFragmentManager()));
        CommonNavigator navigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(mTitle.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager; the bind call in setDatas makes the
                        // indicator follow swipes in turn.
                        mBinding.vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line keeps a fixed width of 32dp whatever the title's length.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(CommonUtil.dip2px(context, 32));
                indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                return indicator;
            }
        });

        mBinding.indicator.setNavigator(navigator);
        ViewPagerHelper.bind(mBinding.indicator, mBinding.vp);
    }

    /**
     * Returns the fragments built in onResponseSucceed by position instead of creating new ones;
     * its count comes from mTitle, which has the same length.
     */
    private class SeckillProductListAdapter extends FragmentStatePagerAdapter {

        public SeckillProductListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mListFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mTitle.size();
        }
    }
}
