/*
 * Hosts the merchant withdrawal screen as four tabs titled from string resources, each a
 * FragmentMerchantWithdrawals told its tab index through the pos argument. The title list drives
 * the page count and the tab labels. A link opens the withdrawal log through the router with
 * urlshop set to 2.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.fyp.routeapi.RouteUtils;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityMerchantWithdrawalsBinding;
import org.dalvonia.merchantmodule.fragment.FragmentMerchantWithdrawals;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * @describe: 商家中心--提现
 */
public class ActivityMerchantWithdrawals extends BaseActivity {

    private ActivityMerchantWithdrawalsBinding mBinding = null;
    private List<FragmentMerchantWithdrawals> fragmentList = new ArrayList<>();
    private List<String> fragmentTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_withdrawals);
        initToolBar(mBinding.toolbar, "提现");
        initView();
        initClick();
    }

    private void initClick() {
        mBinding.tvWithdrawalRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early whenever CommonUtil.isFastClick() reports true.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("urlshop", "2");
                // The target class is looked up through RouteUtils by the key
                // ACTIVITY_MY_WITHDRAW_LOGS, and urlshop 2 travels in the bundle.
                startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MY_WITHDRAW_LOGS"), bundle);
            }
        });
    }

    /**
     * Ends initView's loop at the last tab index, 3 for four titles.
     */
    private int pos;

    private void initView() {
        fragmentTitle.add(getString(R.string.tips_bankcard));
        fragmentTitle.add(getString(R.string.tips_balance));
        fragmentTitle.add(getString(R.string.tips_alipay));
        fragmentTitle.add(getString(R.string.tips_wx));

        // One fragment per title, each getting the loop index as pos, so fragment order matches
        // title order: 0 for the first title up to 3 for the fourth.
        for (int i = 0; i < fragmentTitle.size(); i++) {
            pos = i;
            Bundle bundle = new Bundle();
            FragmentMerchantWithdrawals fragmentMerchantWithdrawals = new FragmentMerchantWithdrawals();
            bundle.putInt("pos", i);
            fragmentMerchantWithdrawals.setArguments(bundle);
            fragmentList.add(fragmentMerchantWithdrawals);
        }
        // Both calls take pos, which is 3 here; an offscreen limit of 3 on a four-page pager keeps
        // every page alive whichever one is shown.
        mBinding.vpPager.setCurrentItem(pos);
        mBinding.vpPager.setOffscreenPageLimit(pos);
        mBinding.vpPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle));
        mBinding.tabLayout.setupWithViewPager(mBinding.vpPager);
    }

    /**
     * Pager adapter over fragments built in advance. The count comes from the title list, so that
     * list must not be longer than the fragment list, or getItem would be asked for a missing
     * index.
     */
    class TabAdapter extends FragmentStatePagerAdapter {

        private List<FragmentMerchantWithdrawals> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentMerchantWithdrawals> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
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
