/*
 * Shows the user's score and consecutive-day count, then a three-tab history of score records.
 * onCreate binds the layout and sends a GET to integral/index with page 1 and type 1, tagged as
 * request type 0. Only a successful response fills the two text views and calls initFragment, so
 * after a failure the pager and the indicator are never set up. initFragment pairs each tab title
 * with an "id" argument and drives both TabAdapter and a MagicIndicator bar from those lists.
 */
package org.dalvonia.activityentrancemodule.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fyp.routeannotation.Route;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Request;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.databinding.ActivityMyScoreBinding;
import org.dalvonia.activityentrancemodule.entity.WyqMyScoreEntity;
import org.dalvonia.activityentrancemodule.fragment.FragmentMyScore;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;

@Route("ACTIVITY_MY_SCORE")
public class ActivityMyScore extends BaseActivity implements HttpCallback {
    private ActivityMyScoreBinding mBinding = null;
    /**
     * Starts as an empty entity and is replaced as a whole by each parsed response.
     */
    private WyqMyScoreEntity entity = new WyqMyScoreEntity();
    /**
     * Reassigned in initFragment; the navigator's getCount reads this field, not a local copy.
     */
    private List<FragmentMyScore> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_my_score);
        initToolBar(mBinding.toolbar);
        startLoad(1);
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("type", "1");
        // Request type 0 is the only type onResponseSucceed handles.
        httpGetRequest("integral/index", params, ActivityMyScore.this, 0);
    }

    public void onResponseSucceed(String result, int type) {
        stopLoad();
        if (type == 0) {
            entity = JSONObject.parseObject(result, WyqMyScoreEntity.class);
            // Both values come from the list object of the parsed response and are set before the
            // tabs are built.
            mBinding.tvScore.setText(entity.getList().getScore());
            mBinding.tvDay.setText(entity.getList().getContinuousDays());
            initFragment();
        }
    }

    public void onRequestFailure(Request request, IOException exception, int type) {
        stopLoad();
    }

    private void initFragment() {

        // fragmentTitle and id are parallel lists: index 0 pairs "全部记录" with id "0", and index 2
        // pairs "支出记录" with id "2".
        fragmentList = new ArrayList<>();
        List<String> fragmentTitle = new ArrayList<>();
        List<String> id = new ArrayList<>();
        fragmentTitle.add("全部记录");
        id.add("0");
        fragmentTitle.add("收入记录");
        id.add("1");
        fragmentTitle.add("支出记录");
        id.add("2");
        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            // Each FragmentMyScore gets its id through its arguments, set before the fragment is
            // handed to the adapter.
            bundle.putString("id",id.get(i));
            FragmentMyScore fragment = new FragmentMyScore();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // TabAdapter returns these same instances by position and takes its count from the title
        // list.
        mBinding.viewpager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle));

        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                simplePagerTitleView.setTextSize(16);
                // fragmentTitle is an effectively final local, which lets the anonymous adapter
                // read it.
                simplePagerTitleView.setText(fragmentTitle.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the line to the title text, since no fixed line width is
                // set.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                return indicator;
            }
        });
        mBinding.indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewpager);
    }

    /**
     * Keeps its own references to the lists it is given; titles and fragments must be the same
     * length, because getCount uses the titles while getItem indexes the fragments.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        private List<FragmentMyScore> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentMyScore> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter may call this again for a page it removed, and it gets
            // back the same instance from the list.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }

}
