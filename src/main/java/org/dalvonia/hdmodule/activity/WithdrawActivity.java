/*
 * Hosts two WithdrawFragment pages in a ViewPager under a two-tab indicator built from mTitle. The
 * pager adapter gives each fragment its index as the "pos" argument. It also keeps mFragments
 * pointing at the instances actually in use. ViewPagerHelper ties the indicator to the pager, so
 * swipes and tab taps stay in step. The help link delegates to the fragment at position 0.
 */
package org.dalvonia.hdmodule.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.databinding.ActivityWithdrawBinding;
import org.dalvonia.hdmodule.fragment.WithdrawFragment;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class WithdrawActivity extends BaseActivity {
    /**
     * Tab labels; their count must match mFragments, because the navigator and the pager each take
     * their size from a different array.
     */
    private String[] mTitle = {"微信", "支付宝"};
    /**
     * Indexed by pager position; holds the fresh fragments from init, then whatever
     * instantiateItem returns.
     */
    private Fragment[] mFragments = new Fragment[2];
    private ActivityWithdrawBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
        init();
    }

    private void init(){
        initToolBar(mBinding.toolbar);
        // Both pages use the same fragment class and differ only by the "pos" argument set in
        // getItem.
        mFragments[0] = new WithdrawFragment();
        mFragments[1] = new WithdrawFragment();

        mBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Runs only when the fragment manager has no fragment for this position; the
                // position, 0 or 1, becomes the "pos" argument.
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                // Arguments are attached before the fragment is returned and added, so the
                // fragment can read them when it is created.
                mFragments[position].setArguments(bundle);
                return mFragments[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A recreated screen gets back its restored fragments without getItem, so the
                // array records the fragment actually shown, which help() reaches.
                mFragments[position] = (Fragment) super.instantiateItem(container, position);
                return mFragments[position];
            }

            @Override
            public int getCount() {
                // The page count follows the array, here 2.
                return mFragments.length;
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the two titles across the full width of the indicator.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Color-transition titles blend from the normal color to the selected color as the
                // page scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setText(mTitle[index]);
                // Tapping a title moves the pager, and the bound indicator then follows the pager.
                simplePagerTitleView.setOnClickListener((v) -> mBinding.vp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                // 3 dp converted to pixels for the current screen density.
                indicator.setLineHeight(CommonUtil.dip2px(context,3));
                return indicator;
            }
        });

        mBinding.indicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll and selection events; it needs the navigator
        // set above.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.vp);

        // Calls help on the position-0 fragment whichever tab is showing; the cast holds because
        // both slots hold a WithdrawFragment.
        mBinding.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WithdrawFragment)mFragments[0]).help();
            }
        });
    }
}
