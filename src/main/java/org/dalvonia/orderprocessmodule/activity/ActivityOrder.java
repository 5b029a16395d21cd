/*
 * Hosts the order list as a tabbed ViewPager. The launching extras choose the order type and the
 * starting tab, initTitle sets the toolbar text for that type, and initFragment builds one
 * FragmentOrder per tab from parallel title and status-id lists. Each fragment receives its title,
 * status id and order type as arguments; TabAdapter serves the fragments to the pager, and the
 * MagicIndicator strip mirrors the pager's tabs. A RefreshEventHandler registered in onCreate asks
 * the fragment currently shown to reload. The adapter, the indicator and the refresh callback all
 * read fragmentList and fragmentTitle, so both lists must be filled before any of them runs.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;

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

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityOrderBinding;
import org.dalvonia.orderprocessmodule.fragment.FragmentOrder;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.eventHandler.RefreshEventHandler;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.LSharePreference;

/**
 * 我的订单
 */
@Route("ACTIVITY_ORDER")
public class ActivityOrder extends BaseActivity {

    private ActivityOrderBinding mBinding = null;
    /**
     * Tab to open first. It is passed to setCurrentItem, so it is a position in fragmentTitle.
     */
    private int index = 0;
    private List<FragmentOrder> fragmentList = new ArrayList<>();
    private List<String> fragmentTitle = new ArrayList<>();
    /**
     * Stays 0 (NORMAL_ORDER) when the intent has no extras, so the ordinary tab set is built.
     */
    private int orderType;//订单类型

    /**
     * Order-type codes read from the "order_type" extra. They choose both the toolbar title in
     * initTitle and the tab set in initFragment.
     */
    public static final int NORMAL_ORDER = 0;
    public static final int SHOP_KEEPER_ORDER = 1;
    public static final int SHOP_KEEPER_TODAY_ORDER = 2;
    public static final int AGENT_ORDER = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order);
        initToolBar(mBinding.toolbar, getString(R.string.title_order), mBinding.img);
        LSharePreference.getInstance(context).setString("wxpay", "wxorder");
        // getIntExtra here and the bundle read below both fall back to 0 when "index" is absent,
        // so the first tab is the default either way.
        index = getIntent().getIntExtra("index", 0);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            index = bundle.getInt("index");
            orderType = bundle.getInt("order_type", 0);
            // initTitle runs only when extras exist; without them the toolbar keeps the title set
            // a few lines above.
            initTitle();
        }
        initFragment();

        // On a refresh event, only the fragment at the pager's current position reloads. This
        // relies on fragmentList having the same order as the pager's items.
        new RefreshEventHandler(true).handleRefreshEvent(this, new RefreshEventHandler.OnReceiveEventListener() {
            @Override
            public void onRefreshEvent() {
                fragmentList.get(mBinding.viewpager.getCurrentItem()).refreshData();
            }
        });


    }

    private void initTitle() {
        String title = "";
        // An orderType outside the four constants leaves title empty, and the toolbar is then
        // re-initialised with that empty string.
        switch (orderType) {
            case NORMAL_ORDER:
                title = getString(R.string.title_order);
                break;
            case SHOP_KEEPER_ORDER:
            case SHOP_KEEPER_TODAY_ORDER:
                title = "订单中心";
                break;
            case AGENT_ORDER:
                title = "我的采购订单";
                break;
        }
        initToolBar(mBinding.toolbar, title);
    }


    private void initFragment() {
        List<String> fragmentId = new ArrayList<>();

        // default sits above NORMAL_ORDER, so any unknown orderType falls through to the normal
        // tab set. Titles and ids are appended in pairs, which keeps index i of both lists in
        // step; for example, the third tab is sent with id "6".
        switch (orderType) {
            default:
            case NORMAL_ORDER://查看订单
                fragmentTitle.add(getString(R.string.tips_order_all));
                fragmentId.add("-1");

                fragmentTitle.add(getString(R.string.tips_order_wait_pay));
                fragmentId.add("0");

                fragmentTitle.add("待成团");
                fragmentId.add("6");

                fragmentTitle.add(getString(R.string.tips_order_wait_receipt));
                fragmentId.add("2");

                fragmentTitle.add(getString(R.string.tips_order_wait_comment));
                fragmentId.add("3");

                fragmentTitle.add(getString(R.string.tips_order_refund));
                fragmentId.add("4");
                break;
            // Uses the same six status ids as the normal set; only the fifth tab's label differs,
            // and it still uses id "3".
            case SHOP_KEEPER_ORDER://查看订单|订单中心
            case SHOP_KEEPER_TODAY_ORDER:
                fragmentTitle.add(getString(R.string.tips_order_all));
                fragmentId.add("-1");

                fragmentTitle.add(getString(R.string.tips_order_wait_pay));
                fragmentId.add("0");

                fragmentTitle.add("待成团");
                fragmentId.add("6");

                fragmentTitle.add(getString(R.string.tips_order_wait_receipt));
                fragmentId.add("2");

                fragmentTitle.add("已完成");
                fragmentId.add("3");

                fragmentTitle.add(getString(R.string.tips_order_refund));
                fragmentId.add("4");
                break;
            // Agent orders get four tabs with ids -1, 1, 2 and 4. Here the last tab uses id 4,
            // which the other sets give to their refund tab.
            case AGENT_ORDER://代理采购

                fragmentTitle.add(getString(R.string.tips_order_all));
                fragmentId.add("-1");

                fragmentTitle.add(getString(R.string.tips_order_wait_deliver));
                fragmentId.add("1");

                fragmentTitle.add(getString(R.string.tips_order_wait_receipt));
                fragmentId.add("2");

                fragmentTitle.add("交易完成");
                fragmentId.add("4");

                break;
        }
        // Builds one fragment per title. fragmentId is a local list, so these arguments are the
        // only place where each tab's status id is kept.
        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("id", fragmentId.get(i));
            bundle.putInt("order_type", orderType);
            FragmentOrder fragmentOrder = new FragmentOrder();
            fragmentOrder.setArguments(bundle);
            fragmentList.add(fragmentOrder);
        }

        // TabAdapter is given the same list objects this activity fills, so the pager and the
        // indicator see identical counts.
        mBinding.viewpager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle));
        initMagicIndicator3();
        // The jump happens after the adapter and the indicator are both attached, so the indicator
        // follows it.
        mBinding.viewpager.setCurrentItem(index);
    }


    /*
     * 订单状态标签栏
     */
    private void initMagicIndicator3() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.app_background_white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Tabs share the full width only when there are four or fewer. For example, the agent set
        // has 4 tabs and so splits the width, while the six-tab sets scroll.
        commonNavigator.setAdjustMode(fragmentTitle.size() <= 4);// 标签不超过4个时平分宽度
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.textColor_alert_title));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                colorTransitionPagerTitleView.setText((fragmentTitle.get(index)));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the title text rather than the
                // whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(CommonUtil.dip2px(context, 2));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The binding moves the indicator as the pager scrolls. Clicks work the other way, through
        // the setCurrentItem call in each title view.
        ViewPagerHelper.bind(magicIndicator, mBinding.viewpager);
    }

    /**
     * getItem returns the prebuilt instance from fragmentList, so the pager reuses the same
     * FragmentOrder objects that the refresh callback reaches.
     */
    class TabAdapter extends FragmentStatePagerAdapter {

        private List<FragmentOrder> fragmentList;
        private List<String> mTitles;

        public TabAdapter(FragmentManager fm, List<FragmentOrder> fragmentList, List<String> mTitles) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mTitles = mTitles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles list; it matches fragmentList because initFragment
            // adds exactly one fragment per title.
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
