/*
 * Shows a merchant's home screen. It loads shop data through CompanyHomeModel's LiveData, then
 * fills the header, the collect button, a two-page pager with a tab indicator, and a horizontal
 * coupon strip. init wires the click listeners and builds the tab titles before the request
 * starts. setData runs only after a successful response and calls changeCollectStatus,
 * initFragment and initDiscountCoupon in that order. The fields mEntity and mCompanyId stay empty
 * until that response arrives, and the click handlers read them. The collect state exists only as
 * the collect button's label text.
 */
package org.dalvonia.merchantmodule.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fyp.routeannotation.Route;
import com.fyp.routeapi.RouteUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.CompanyDiscountCouponAdapter;
import org.dalvonia.merchantmodule.adapter.PopupwindowCompanyHomeNewAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityCompanyHomeBinding;
import org.dalvonia.merchantmodule.entity.CompanyHomeEntity;
import org.dalvonia.merchantmodule.fragment.FragmentCompanyHome;
import org.dalvonia.merchantmodule.fragment.FragmentCompanyProductList;
import org.dalvonia.merchantmodule.model.CompanyHomeModel;
import org.dalvonia.utilsactivitylibrary.activity.CustomerServiceWebActivity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.base.NetEntity;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * 商户主页
 */

@Route("ACTIVITY_COMPANY_HOME")
public class ActivityCompanyHome extends BaseActivity {


    private ActivityCompanyHomeBinding binding = null;

    private CompanyHomeEntity mEntity;

    private CompanyHomeModel mModel;

    /**
     * Starts as "" so the search and about-us handlers send an empty id if clicked before the
     * response arrives; it is replaced with the model's id on success.
     */
    private String mCompanyId = "";

    /**
     * Tab labels for the indicator; its length of two must match the two fragments built in
     * initFragment, because the navigator and the pager count pages separately.
     */
    private String[] mTitleSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(context, R.layout.activity_company_home);

        init();
    }

    private void init() {

        initClick();

        // Titles are built before requestData, since initFragment reads them once the response
        // comes back.
        mTitleSelect = new String[]{getString(R.string.tips_company_home), getString(R.string.tips_company_product_list)};

        requestData();
    }

    private void requestData() {

        mModel = ViewModelProviders.of(this).get(CompanyHomeModel.class);

        // The loading state starts before observing, and each emitted response ends it in
        // onChanged.
        startLoad(0);

        mModel.getData(this).observe(this, new Observer<NetEntity<CompanyHomeEntity>>() {

            @Override
            public void onChanged(@Nullable NetEntity<CompanyHomeEntity> entity) {

                stopLoad();

                // Only a code equal to "40000" applies the data; any other code just shows the
                // response's hint text and leaves mEntity null.
                if (entity.getCode().equals("40000")) {
                    // The id is taken from the model rather than the entity, and it is set before
                    // setData because initFragment and the coupon footer both pass mCompanyId on.
                    mCompanyId = mModel.getCompanyId();

                    mEntity = entity.getEntity();

                    setData();

                } else {
                    Toast(entity.getHint());
                }
            }
        });
    }

    private void initClick() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putString("company_id", mCompanyId);

                startActivity(RouteUtils.getInstance(context).getTargetClass("COMM_PRODUCT_SEARCH_ACTIVITY"), bundle);
            }
        });

        binding.tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Whether to collect or cancel is decided only by whether the button label starts
                // with "+", the label written by addCollect(false); so changing that text or
                // changeCollectStatus's labels changes which request a click sends.
                if (((TextView) view).getText().toString().startsWith("+")) {
                    // The UI is updated only when the model reports true; false leaves the label
                    // and the count unchanged.
                    mModel.collect().observe(ActivityCompanyHome.this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(@Nullable Boolean aBoolean) {

                            if (aBoolean) {
                                addCollect(true);
                            }
                        }
                    });
                } else {
                    mModel.cancelCollected().observe(ActivityCompanyHome.this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(@Nullable Boolean aBoolean) {

                            if (aBoolean) {
                                addCollect(false);
                            }
                        }
                    });
                }
            }
        });

        binding.llService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Customer service needs the loaded entity for its url, so clicks before a
                // successful load do nothing.
                if (mEntity == null) {
                    return;
                }

                String customer = mEntity.getList().getCustomer();

                Bundle bundle = new Bundle();

                bundle.putString("url", customer);

                CommonUtil.startActivity(context, CustomerServiceWebActivity.class, bundle);
            }
        });

        binding.llAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putString("id", mCompanyId);

                CommonUtil.startActivity(context, MerchantLicenseActivity.class, bundle);

            }
        });

        binding.imgTopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mModel.share(context, mEntity);

            }
        });

        findViewById(R.id.img_top_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The menu adapter is given mEntity, so the popup is not shown until data has
                // loaded.
                if (mEntity == null) {
                    return;
                }

                showMenu(v);

            }
        });
    }

    /**
     * The shop's menu under the title bar: album, summary, contact card and customer service.
     */
    private void showMenu(View anchor) {
        View view = View.inflate(context, R.layout.popupwindow_company_home, null);
        // The final true makes the popup focusable, so a touch outside or the back key can dismiss
        // it; the adapter also gets the window so it can close it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rvMenu = (RecyclerView) view.findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(context));
        rvMenu.setAdapter(new PopupwindowCompanyHomeNewAdapter(context, Arrays.asList(getString(R.string.tips_company_photo_album),
                getString(R.string.tips_company_summary), getString(R.string.tips_contact_us), getString(R.string.tips_contact_kefu)), mEntity, popupWindow));
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Updates the collect button and the follower count locally instead of reloading, deriving the
     * new count from the text shown in tvFocus.
     */
    private void addCollect(boolean isAdd) {

        String result = binding.tvFocus.getText().toString();

        // Strips every non-digit, for example "12收藏" becomes "12", which then becomes 13 when
        // adding or 11 when cancelling; all digits in the text are joined, so "1,234" parses as
        // 1234.
        result = result.replaceAll("\\D", "");

        int num = Integer.parseInt(result);

        if (isAdd) {
            Toast("收藏成功");
            binding.tvCollect.setText("已收藏");
            binding.tvCollect.setBackground(getResources().getDrawable(R.drawable.bg_btnlogin));
            binding.tvFocus.setText((num + 1) + "收藏");
            binding.tvCollect.setTextColor(getResources().getColor(R.color.app_text_white));
        } else {
            Toast("取消收藏成功");
            binding.tvCollect.setText("+收藏");
            binding.tvCollect.setBackground(getResources().getDrawable(R.drawable.bg_app_red_small_radius_stroke));
            binding.tvFocus.setText((num - 1) + "收藏");
            binding.tvCollect.setTextColor(getResources().getColor(R.color.app_home_color));
        }
    }

    private void setData() {

        binding.tvTitle.setText(mEntity.getList().getCompany_info().getName());

        binding.tvTips.setText(mEntity.getList().getCompany_info().getBusiness());

        // The raw count string is shown with no suffix here, and addCollect later reads the number
        // back by dropping non-digits.
        binding.tvFocus.setText(mEntity.getList().getCompany_info().getCollect_count());

        ImageLoader.getInstance().displayImage(binding.imgHead
                , mEntity.getList().getCompany_info().getLogo()
                , new ImageConfig.Builder().corner(CommonUtil.dip2px(context, 5)).build());

        // The collect code from the server sets the initial label, and after that the label alone
        // drives the toggle.
        changeCollectStatus(mEntity.getList().getCompany_info().getCollect_code());

        // The pager adapter must exist before initDiscountCoupon reads viewpager.getCurrentItem.
        initFragment();

        initDiscountCoupon();

    }

    private void changeCollectStatus(String code) {

        // Only "40005" selects the not-collected style (outlined red); any other code shows the
        // collected, filled style.
        if (code.equals("40005")) {//收藏
            binding.tvCollect.setText(getString(R.string.tips_focus_false));
            binding.tvCollect.setBackground(getResources().getDrawable(R.drawable.bg_app_red_small_radius_stroke));
            binding.tvCollect.setTextColor(getResources().getColor(R.color.app_home_color));
        } else {//取消收藏
            binding.tvCollect.setText(getString(R.string.tips_focus_true));
            binding.tvCollect.setBackground(getResources().getDrawable(R.drawable.bg_btnlogin));
            binding.tvCollect.setTextColor(getResources().getColor(R.color.app_text_white));
        }

    }

    private void initDiscountCoupon() {

        // With no coupons the strip is hidden for good and no page listener is added, so switching
        // tabs never brings it back.
        if (mEntity.getList().getFavour().size() == 0) {
            binding.rvDiscountCoupon.setVisibility(View.GONE);
            return;
        }

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The coupon strip belongs to the first (home) tab only and is hidden on the
                // product list tab.
                binding.rvDiscountCoupon.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the starting visibility explicitly. initFragment may already have jumped to a later
        // page before this listener was registered, so that change never reached onPageSelected.
        binding.rvDiscountCoupon.setVisibility(binding.viewpager.getCurrentItem() == 0 ? View.VISIBLE : View.GONE);

        View view = View.inflate(this, R.layout.footview_rv_discount_coupon, null);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);

        //设置RecyclerView的布局方式为横向布局
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        binding.rvDiscountCoupon.setLayoutManager(mLinearLayoutManager);

        CompanyDiscountCouponAdapter adapter = new CompanyDiscountCouponAdapter(mEntity.getList().getFavour());

        // The footer link to the full coupon page is added only when getCompany_count exceeds 5;
        // with 5 or fewer, no footer is shown.
        if (mEntity.getList().getCompany_count() > 5)
            adapter.addFooterView(view, -1, LinearLayoutManager.HORIZONTAL);

        binding.rvDiscountCoupon.setAdapter(adapter);

        // The listener is attached to the inflated footer view even when it was not added, in
        // which case it can never be clicked.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();

                bundle.putString("company_id", mCompanyId);

                startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_DISCOUNT_COUPON")
                        , bundle);
            }
        });
    }

    private void initFragment() {
        // Both fragments receive the same company id under the key "id", and the list is final so
        // the anonymous adapter can index into it.
        final List<Fragment> fragmentList = new ArrayList<>();

        Bundle bundleHome = new Bundle();
        bundleHome.putString("id", mCompanyId);
        FragmentCompanyHome fragmentCompanyHome = new FragmentCompanyHome();

        fragmentCompanyHome.setArguments(bundleHome);
        //官方商品
        Bundle bundleList = new Bundle();
        bundleList.putString("id", mCompanyId);

        FragmentCompanyProductList fragmentListProductList = new FragmentCompanyProductList();
        fragmentListProductList.setArguments(bundleList);

        fragmentList.add(fragmentCompanyHome);
        fragmentList.add(fragmentListProductList);

        // FragmentStatePagerAdapter may destroy and recreate fragment state, but getItem always
        // returns the instances from this list.
        binding.viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the two titles evenly across the indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleSelect.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(mTitleSelect[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping a title moves the pager, and ViewPagerHelper.bind below keeps
                        // the indicator in step when the user swipes instead.
                        binding.viewpager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 32dp width set next, whatever the
                // title's text width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(CommonUtil.dip2px(context, 32));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                return linePagerIndicator;
            }
        });

        binding.indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.indicator, binding.viewpager);

        // An optional "index" extra opens a given tab, for example 1 for the product list. It is
        // applied only when above 0, because page 0 is already the default.
        int index = getIntent().getIntExtra("index", 0);

        if (index > 0) {
            binding.viewpager.setCurrentItem(index);
        }
    }
}
