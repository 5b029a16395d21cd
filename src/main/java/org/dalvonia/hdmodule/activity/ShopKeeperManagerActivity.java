/*
 * Shows shop-keeper lists in a pager, one ShopKeeperManagerFragment per page, and is opened
 * through the route key "SHOP_KEEPER_MANAGER_ACTIVITY". The "is_super_shop" extra chooses the
 * layout: "2" gives two tabs with a tab indicator, while anything else, or no extras, gives one
 * page with a count label. Tab titles start unset and are filled by setMemberInfo, which also sets
 * the invite code that the copy button puts on the clipboard. In the two-tab case the indicator is
 * built only on the first setMemberInfo call.
 */
package org.dalvonia.hdmodule.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.fyp.routeannotation.Route;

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

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.databinding.ActivityShopKeeperManagerBinding;
import org.dalvonia.hdmodule.fragment.ShopKeeperManagerFragment;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.other.CommonUtil;

@Route("SHOP_KEEPER_MANAGER_ACTIVITY")
public class ShopKeeperManagerActivity extends BaseActivity {

    private ActivityShopKeeperManagerBinding mBinding;

    /**
     * Its length fixes the page count: 1 for a normal shop, 2 for a super shop; entries stay null
     * until setMemberInfo fills them.
     */
    private String[] mTitle;
    private List<ShopKeeperManagerFragment> mFragments;
    /**
     * Stays false when the intent has no extras.
     */
    private boolean isSuperShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_keeper_manager);
        init();
    }


    private void init() {
        initToolBar(mBinding.toolbar, "店主管理");
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            String type = bundle.getString("is_super_shop", "");
            // Only the exact string "2" marks a super shop.
            isSuperShop = type.equals("2");
        }
        if(!isSuperShop) {
            mTitle = new String[1];
            mBinding.tvShopKeeperCount.setVisibility(View.VISIBLE);
            mBinding.indicator.setVisibility(View.GONE);
        }else {
            mTitle = new String[2];
            mBinding.tvShopKeeperCount.setVisibility(View.GONE);
            mBinding.indicator.setVisibility(View.VISIBLE);
        }
        // One fragment per title is created up front and handed out by ManagerAdapter.
        mFragments = new ArrayList<>();
        for(int i=0; i<mTitle.length; i++) {
            mFragments.add(new ShopKeeperManagerFragment());
        }
        mBinding.vp.setAdapter(new ManagerAdapter(getSupportFragmentManager()));
        if(isSuperShop) {
            mBinding.indicator.setVisibility(View.VISIBLE);
        }else {
            mBinding.indicator.setVisibility(View.GONE);
        }
        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever invite code tvInviteCode shows at tap time, as last set by
                // setMemberInfo.
                CommonUtil.copy(mBinding.tvInviteCode.getText().toString(), context);
                Toast("复制成功");
            }
        });
    }


    /**
     * Sets the invite code on every call. count[0] is always read; in the two-tab case count[1] is
     * read too, so the array needs two entries there.
     */
    public void setMemberInfo(String code, int[] count) {
        mBinding.tvInviteCode.setText(code);
        if(!isSuperShop) {
            // %s formats the int, so a count of 7 reads "店主数量7".
            mBinding.tvShopKeeperCount.setText(String.format("店主数量%s", count[0]));
        }else {
            // The navigator is built only once; later calls update the invite code but leave the
            // tab titles with the counts first given.
            if(mBinding.indicator.getNavigator() != null) {
                return;
            }
            // Counts {3, 5} give the titles "一级店主(3)" and "二级店主(5)".
            mTitle[0] = "一级店主("+count[0]+")";
            mTitle[1] = "二级店主("+count[1]+")";
            CommonNavigator commonNavigator = new CommonNavigator(context);
            // Adjust mode spreads the titles evenly across the indicator width.
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return mTitle.length;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                    simplePagerTitleView.setTextSize(16);
                    simplePagerTitleView.setText(mTitle[index]);
                    // Tapping a title selects the matching page.
                    simplePagerTitleView.setOnClickListener(v -> {
                        mBinding.vp.setCurrentItem(index);
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                    return indicator;
                }
            });

            mBinding.indicator.setNavigator(commonNavigator);
            // Keeps the indicator in step with pager swipes.
            ViewPagerHelper.bind(mBinding.indicator, mBinding.vp);
        }
    }

    private class ManagerAdapter extends FragmentPagerAdapter {

        public ManagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the pre-built fragment for the position with the arguments type = position + 1
         * (1 for the first tab, 2 for the second) and the super-shop flag.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", position+1);
            bundle.putBoolean("is_super_shop", isSuperShop);
            Fragment fragment = mFragments.get(position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Follows mTitle's length, so 1 or 2 pages.
            return mTitle.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Null until setMemberInfo fills the titles; in the one-page case it stays null.
            return mTitle[position];
        }
    }
}
