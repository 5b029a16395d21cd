/*
 * Shows a balance-details screen with two swipeable tabs, recharge details and spending details,
 * both backed by WalletChargeDetailFragment. onCreate inflates the data-binding layout, then init
 * wires the ViewPager, the tab indicator and the starting page in that order. The indicator is
 * bound to the pager before the pager's current item is set from the intent, so that page change
 * also reaches the indicator. The fragments and title arrays are matched by index, so tab i shows
 * title[i] over fragments[i].
 */
package org.dalvonia.appextramodule.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.fyp.routeannotation.Route;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.databinding.ActivityWalletDetailBinding;
import org.dalvonia.appextramodule.fragment.WalletChargeDetailFragment;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * 余额明细：分为充值明细和支出明细
 */

@Route("WALLET_DETAIL_ACTIVITY")
public class WalletDetailActivity extends BaseActivity {
    private ActivityWalletDetailBinding mBinding;
    /**
     * Both tabs use the same fragment class and are told apart only by the "pos" argument set in
     * getItem; the order here must match the title array.
     */
    private Fragment[] fragments = {new WalletChargeDetailFragment(),new WalletChargeDetailFragment()};
    private String[] title = {"充值明细","支出明细"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_detail);
        init();
    }

    private void init() {
        initToolBar(mBinding.toolbar,"余额明细");

        // FragmentPagerAdapter calls getItem only when it has no fragment for a position yet. Each
        // call gives the pre-built fragment a "pos" argument of position + 1, so tab 0 gets 1
        // (recharge) and tab 1 gets 2 (spending).
        mBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = fragments[position];
                Bundle bundle = new Bundle();
                bundle.putInt("pos",position+1);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        //indicator
        final CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context,  final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.app_home_color));
                simplePagerTitleView.setText(title[index]);
                simplePagerTitleView.setTextSize(15);
                // Tapping a title moves the pager to that tab; swipes reach the indicator through
                // ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline spans the title text width, is 2 dp high, and uses the
                // selected-title colour.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(CommonUtil.dip2px(context,2));
                indicator.setColors(ContextCompat.getColor(context,R.color.app_home_color));
                return indicator;
            }
        });
        mBinding.indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.indicator,mBinding.vp);
        // An optional "index" extra picks the opening tab, e.g. 1 opens spending details. A
        // missing bundle, or a missing key that yields the default -1, leaves the first tab
        // showing.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            int index = bundle.getInt("index", -1);
            if(index!=-1){
                mBinding.vp.setCurrentItem(index);
            }

        }

    }


}
