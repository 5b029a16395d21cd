/*
 * Shows a product in a swipeable pager that starts with a single detail page. That page gets the
 * intent extras unchanged. A later call to setShouldShowMaterial shows the toolbar. It either adds
 * a second materials page with a two-tab strip, or sets a plain titled toolbar. The pager adapter
 * reads the shared mFragments list live. The cart icon opens the shopping cart screen.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityProductDetailBinding;
import org.dalvonia.orderprocessmodule.fragment.GoodsDetailFragment;
import org.dalvonia.orderprocessmodule.fragment.MaterialFragment;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;

/**
 * 商品详情
 */
@Route("ACTIVITY_PRODUCT_DETAIL")
public class ActivityProductDetail extends BaseActivity {

    /**
     * Assigned in onCreate before init runs. setShouldShowMaterial dereferences it too, so it must
     * not be called before onCreate.
     */
    private ActivityProductDetailBinding mBinding;
    /**
     * Tab labels. The tab strip takes its count from this array (2), so it lines up with the pager
     * only once the materials page has been added.
     */
    private String[] mTitle = {"详情", "素材"};
    /**
     * Pager pages in order: index 0 is the detail page, and index 1 is the materials page once
     * setShouldShowMaterial(true) has run.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Latch so that only the first call to setShouldShowMaterial has any effect.
     */
    private boolean isSetTop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which sets the pager adapter on mBinding.vp.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reveals the toolbar and picks the layout. With true, one materials page and the tab strip
     * are added. With false, only a titled toolbar is set and the pager keeps its single page.
     */
    public void setShouldShowMaterial(boolean shouldShowMaterial) {
        // Later calls return at once, so the pager can never grow to three pages against two
        // titles.
        if (isSetTop) return;
        isSetTop = true;
        mBinding.relToolbar.setVisibility(View.VISIBLE);
        if (shouldShowMaterial) {
            // Empty title because the tab strip below serves as the heading.
            initToolBar(mBinding.toolbar, "", mBinding.imgMsg);
            MaterialFragment materialFragment = new MaterialFragment();
            mFragments.add(materialFragment);
            // Same extras as the detail page, so both fragments read the same keys.
            materialFragment.setArguments(getIntent().getExtras());
            // Required because getCount returns mFragments.size(), which has just gone from 1 to
            // 2. Without it the pager would not show the new page.
            mBinding.vp.getAdapter().notifyDataSetChanged();
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Counts titles, not fragments; both are 2 at this point.
                    return mTitle.length;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_dark));
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                    simplePagerTitleView.setTextSize(18);
                    simplePagerTitleView.setText(mTitle[index]);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // index is captured per tab, so tapping a title moves the pager to
                            // that page.
                            mBinding.vp.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // Line height is 2 dp, converted to pixels for the current screen density.
                    indicator.setLineHeight(CommonUtil.dip2px(context, 2));
                    // The underline width follows the title text rather than the full tab width.
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                    return indicator;
                }
            });
            mBinding.indicator.setNavigator(commonNavigator);
            // Links the pager and the tab strip so each follows the other's scrolling and
            // selection.
            ViewPagerHelper.bind(mBinding.indicator, mBinding.vp);
        } else {
            initToolBar(mBinding.toolbar, "商品详情", mBinding.imgMsg);
        }
    }

    /**
     * Builds the one-page pager and wires the cart icon. setShouldShowMaterial may later extend
     * the pager.
     */
    private void init() {
        Bundle data = getIntent().getExtras();
        GoodsDetailFragment goodsDetailFragment = new GoodsDetailFragment();
        mFragments.add(goodsDetailFragment);
        goodsDetailFragment.setArguments(data);
        // getItem hands out the list element at pos. getCount follows the list, so appending a
        // fragment and notifying is enough to add a page.
        mBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int pos) {
                return mFragments.get(pos);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mBinding.imgShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart screen opens only when UserUtil.isLogin returns true; otherwise this
                // listener does nothing.
                if (UserUtil.isLogin(context)) {
                    CommonUtil.startActivity(context, ActivityShoppingCar.class);
                }
            }
        });
    }
}
