/*
 * Presents the user's coupons in three swipeable tabs, each holding a FragmentMyCouponList.
 * mTitles and mTypes are parallel arrays: the tab at index i shows mTitles[i], and its fragment
 * receives mTypes[i] as the "type" argument. init builds all fragments up front, hands them to
 * CouponVpAdapter, and drives a MagicIndicator title bar from the same titles. ViewPagerHelper
 * keeps the bar and the pager in step.
 */
package org.dalvonia.activityentrancemodule.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.fyp.routeannotation.Route;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.fragment.FragmentMyCouponList;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.other.CommonUtil;

@Route("ACTIVITY_MY_COUPON")
public class ActivityMyCouponNew extends BaseActivity {

    /**
     * Must have the same length as mTypes; both the pager count and the indicator count come from
     * this array.
     */
    private String[] mTitles = {"未使用", "已使用", "已失效"};
    /**
     * Example: position 1 sends type "2" to the second fragment.
     */
    private String[] mTypes = {"1", "2", "3"};
    private MagicIndicator mIndicator;
    private List<FragmentMyCouponList> mFragments;
    private ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_new);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ImageView img = (ImageView) findViewById(R.id.img);
        initToolBar(toolbar,"我的优惠券",img);
        init();
    }

    private void init() {
        mFragments = new ArrayList<>();
        // One fragment is made per title and stored, so getItem can hand back the same instance
        // for each position.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(new FragmentMyCouponList());
        }

        vp = (ViewPager) findViewById(R.id.vp);
        vp.setAdapter(new CouponVpAdapter(getSupportFragmentManager()));

        mIndicator = (MagicIndicator) findViewById(R.id.indicator);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode fits all titles across the width of the bar instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY uses the fixed line width set next, instead of the width of the
                // title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(CommonUtil.dip2px(context, 30));
                indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Without this bind the indicator would not follow swipes; the click listeners above cover
        // only the other direction.
        ViewPagerHelper.bind(mIndicator, vp);
    }

    private class CouponVpAdapter extends FragmentPagerAdapter {
        public CouponVpAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The fragment manager calls this only when it holds no fragment for the position, so the
         * arguments are set on the pre-built instance before its first use.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("type", mTypes[position]);
            FragmentMyCouponList fragmentMyCouponList = mFragments.get(position);
            fragmentMyCouponList.setArguments(bundle);
            return fragmentMyCouponList;
        }

        @Override
        public int getCount() {
            // Counts from mTitles, so an mTypes array shorter than mTitles would make getItem
            // throw at the missing position.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

}
