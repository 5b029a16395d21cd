/*
 * Shows the merchant's orders in seven scrollable tabs, each a FragmentOrderManager that gets a
 * title and a status id through its arguments. The tab shown first comes from the "index" extra.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy. In between, a
 * "FRAGMENT_REFRESH" event makes the fragment on the current page refresh. TabAdapter writes back
 * into fragmentList, so the list keeps holding the instances the pager actually shows.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.fyp.routeannotation.Route;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityOrderManagerBinding;
import org.dalvonia.merchantmodule.fragment.FragmentOrderManager;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.event.RefreshOrderEvent;

@Route(value = "ACTIVITY_ORDER_MANAGER")
public class ActivityOrderManager extends BaseActivity {
    private ActivityOrderManagerBinding mBinding;
    /**
     * Indexed by tab position. TabAdapter holds this same list object and overwrites its entries,
     * so lookups here see the fragments the pager shows, restored ones included.
     */
    private List<FragmentOrderManager> fragmentList = new ArrayList<>();
    private int index = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_manager);
        // Defaults to 0, the first tab, when the extra is absent.
        index = getIntent().getIntExtra("index", 0);
        initToolBar(mBinding.toolbar, getString(R.string.title_order_manager));
        initClick();
        initFragment();
        // Registration comes after initFragment, so the event handler always finds fragmentList
        // filled.
        EventBus.getDefault().register(this);
    }

    private void initClick() {
        mBinding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ActivityOrderManageSearch.class);
            }
        });
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        List<String> title = new ArrayList<>();
        List<String> id = new ArrayList<>();
        title.add(getString(R.string.tips_order_wait_pay));
        id.add("0");
        title.add(getString(R.string.tips_order_wait_deliver));
        id.add("1");
        title.add(getString(R.string.tips_order_wait_receipt));
        id.add("2");
        title.add(getString(R.string.tips_order_wait_comment));
        id.add("3");
        title.add(getString(R.string.title_order_refund));
        id.add("4");
        title.add(getString(R.string.title_order_complete));
        // Ids do not follow tab order. The complete tab is at position 5 but sends id "8", and the
        // close tab at position 6 sends "5".
        id.add("8");
        title.add(getString(R.string.title_order_close));
        id.add("5");
        // title and id are parallel lists, so index i pairs each title with its status id.
        for (int i = 0; i < title.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title.get(i));
            bundle.putString("id", id.get(i));
            FragmentOrderManager fragment = new FragmentOrderManager();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // Scrollable mode lets all seven tabs stay readable instead of squeezing into the screen
        // width.
        mBinding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        mBinding.viewpager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragmentList, title));
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
        // Runs after the adapter and the tab link are set, so the chosen tab is both selected and
        // shown.
        mBinding.viewpager.setCurrentItem(index);
    }

    /**
     * 刷新订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshOrderEvent event) {
        // Other messages are ignored. The current pager item picks the fragment, so only the page
        // on screen reloads.
        if (event.getMsg().equals("FRAGMENT_REFRESH")) {
            fragmentList.get(mBinding.viewpager.getCurrentItem()).refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    class TabAdapter extends FragmentStatePagerAdapter {
        private List<String> mList;
        /**
         * The same list object the activity holds, so the writes made in instantiateItem are
         * visible to onEventMainThread.
         */
        private List<FragmentOrderManager> fragmentList;

        public TabAdapter(FragmentManager fm, List<FragmentOrderManager> list, List<String> titles) {
            super(fm);
            fragmentList = list;
            mList = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built up front rather than a new one; instantiateItem records
            // the instance actually shown, so refresh events reach the fragment at that position.
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either the fragment the manager already holds for this position, such
            // as one restored from saved state, or the one getItem supplied.
            Object item = super.instantiateItem(container, position);
            fragmentList.set(position, (FragmentOrderManager) item);
            return item;
        }

        @Override
        public int getCount() {
            // The count comes from the titles, which is the same size as the fragment list.
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }
}
