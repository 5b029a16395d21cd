package org.dalvonia.appcoremodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fyp.routeannotation.Route;
import com.fyp.routeapi.RouteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.adapter.HomeBottomAdapter;
import org.dalvonia.appcoremodule.databinding.ActivityMainHomeBinding;
import org.dalvonia.appcoremodule.entity.BottomEntity;
import org.dalvonia.appcoremodule.fragment.FragmentMyNew;
import org.dalvonia.appcoremodule.fragment.HomeContainerFragment;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.event.RefreshDataEvent;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.other.UserUtil;

/**
 * The main home: the bottom tabs that the "start" reply lists (saved as "bottom_data" by the welcome
 * screen) over their pages. The "index" extra picks the tab. A "target" extra (a canonical class
 * name, from an advert, a push or the sign-in screen) opens that screen on top of it, with the same
 * extras.
 */
@Route("ACTIVITY_MAIN_HOME")
public class ActivityMainHome extends BaseActivity {

    private ActivityMainHomeBinding mBinding;
    private List<BottomEntity.ListBean.FooterDataBean> mTabs = new ArrayList<>();
    private HomeBottomAdapter mAdapter;
    /**
     * The pages made so far, by tab href. They stay added and are hidden and shown, so each page
     * hears onHiddenChanged.
     */
    private Map<String, Fragment> mPages = new HashMap<>();
    private String mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_home);
        final Bundle extras = getIntent().getExtras();
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            List<Fragment> restoredPages = getSupportFragmentManager().getFragments();
            if (restoredPages != null) {
                for (Fragment restored : restoredPages) {
                    if (restored != null && restored.getId() == R.id.fl_content && restored.getTag() != null) {
                        mPages.put(restored.getTag(), restored);
                    }
                }
            }
        }
        initBottom();
        select(extras == null ? 0 : extras.getInt("index", 0));
        if (mCurrent == null) {
            // A tab that opens its own screen, or has no page, leaves the home page under it.
            select(positionOf("home"));
        }
        if (extras != null && extras.getString("target") != null) {
            // Posted, so the target opens over what the tab's page opens as it starts (the
            // location permission).
            mBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        startActivity(Class.forName(extras.getString("target")), extras);
                    } catch (ClassNotFoundException e) {
                        Log(e);
                    }
                }
            });
        }
    }

    /**
     * The store tab is the shop page for a shopkeeper ("store_home") and the settle-in page for
     * anyone else ("store"), from the saved shopkeeper flag.
     */
    private void initBottom() {
        BottomEntity entity = JSON.parseObject(LSharePreference.getInstance(context).getString("bottom_data"), BottomEntity.class);
        mTabs = entity == null || entity.getList() == null || entity.getList().getFooter_data() == null
                ? new ArrayList<>() : entity.getList().getFooter_data();
        for (BottomEntity.ListBean.FooterDataBean tab : mTabs) {
            if ("store".equals(tab.getHref()) || "store_home".equals(tab.getHref())) {
                tab.setHref(UserUtil.isShopKeeper(context) ? "store_home" : "store");
            }
            tab.setIcon_true(tab.getHref().equals(mCurrent) ? 0 : 1);
        }
        mBinding.rvBottom.setLayoutManager(new GridLayoutManager(context, Math.max(1, mTabs.size())));
        mAdapter = new HomeBottomAdapter(mTabs);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select(position);
            }
        });
        mBinding.rvBottom.setAdapter(mAdapter);
    }

    /**
     * Shows the page of the tab at this position. The categories open their own screen. A page
     * that cannot be had (its route is not in the build) leaves the current tab as it is.
     */
    private void select(int position) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        String href = mTabs.get(position).getHref();
        if (href.equals("category_list")) {
            startActivity(ActivityClassifyProduct.class);
            return;
        }
        Fragment page = mPages.get(href);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (page == null) {
            page = newPage(href);
            if (page == null) {
                return;
            }
            mPages.put(href, page);
            transaction.add(R.id.fl_content, page, href);
        }
        for (Fragment other : mPages.values()) {
            if (other != page) {
                transaction.hide(other);
            }
        }
        transaction.show(page).commitAllowingStateLoss();
        mCurrent = href;
        for (BottomEntity.ListBean.FooterDataBean tab : mTabs) {
            tab.setIcon_true(tab.getHref().equals(href) ? 0 : 1);
        }
        mAdapter.notifyDataSetChanged();
    }

    private Fragment newPage(String href) {
        switch (href) {
            case "home":
                return new HomeContainerFragment();
            case "mine":
                return new FragmentMyNew();
            case "cart":
                return routePage("FRAGMENT_SHOPPING_CART");
            case "store":
                return routePage("HOME_STORE_NO_FRAGMENT");
            case "store_home":
                return routePage("SHOP_HOME_FRAGMENT");
            default:
                return null;
        }
    }

    private Fragment routePage(String key) {
        return (Fragment) RouteUtils.getInstance(context).getTargetInstance(key, new Object[0], new Class[0]);
    }

    private int positionOf(String href) {
        for (int i = 0; i < mTabs.size(); i++) {
            if (mTabs.get(i).getHref().equals(href)) {
                return i;
            }
        }
        return -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDataEvent event) {
        if (event.getMsg().equals("gotohome")) {
            // The server no longer knows the session ("40004"): back to the home tab, signed out,
            // and on to the sign-in screen.
            select(positionOf("home"));
            UserUtil.OutLogin(context);
            startActivity(RouteUtils.getInstance(context).getTargetClass("LOGIN_SELECT_ACTIVITY"));
        } else if (event.getMsg().equals("refresh_home_bottom")) {
            // The shopkeeper flag changed: the store tab swaps its page, at the same position.
            int position = positionOf(mCurrent);
            initBottom();
            for (String href : new ArrayList<>(mPages.keySet())) {
                if (positionOf(href) < 0) {
                    getSupportFragmentManager().beginTransaction().remove(mPages.remove(href)).commitAllowingStateLoss();
                }
            }
            if (positionOf(mCurrent) < 0) {
                select(position);
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
