/*
 * Hosts a three-tab pager of product lists with ids "1", "2" and "3", plus a right-side drawer for
 * choosing a group filter and a sort order. On creation it clears the stored filter preferences,
 * registers for events and fetches the group and sort options (request code 0). Only after a
 * successful response are the tag lists and the fragments built, which is why the search and
 * confirm clicks guard against empty lists. Confirmed choices are stored in LSharePreference under
 * "product_group_id" and "product_sort_id", and the current fragment is reset to page 1 and
 * reloaded. Event bus messages toggle pager swiping or reload the current tab.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageNewBinding;
import org.dalvonia.merchantmodule.entity.ProductManageNewGroupAndScreen;
import org.dalvonia.merchantmodule.event.RefreshProductManageEvent;
import org.dalvonia.merchantmodule.fragment.FragmentProductManageNew;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.viewlibrary.tagGroup.Tag;
import org.dalvonia.viewlibrary.tagGroup.TagListView;
import org.dalvonia.viewlibrary.tagGroup.TagView;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityProductManageNew extends BaseActivity implements HttpCallback {
    private ActivityProductManageNewBinding binding = null;

    /**
     * These three lists are parallel and indexed by pager position: fragment, tab title and status
     * id.
     */
    private List<FragmentProductManageNew> fragmentList = new ArrayList<>();
    private List<String> fragmentTitle = new ArrayList<>();
    private List<String> id = new ArrayList<>();
    //分类的对应ID
    private String group_id = "";
    //分组标题
    private List<String> grouptitle = new ArrayList<>();
    /**
     * Parallel to grouptitle; each entry must parse as an int, because it becomes a Tag id.
     */
    private List<String> groupid = new ArrayList<>();
    //排序的对应ID
    private String sort_id = "";
    //排序标题
    private List<String> sorttitle = new ArrayList<>();
    /**
     * Parallel to sorttitle and filled from each order entry's flag value; it must also parse as
     * an int.
     */
    private List<String> sortid = new ArrayList<>();
    private boolean flag = false;

    private ProductManageNewGroupAndScreen entity = new ProductManageNewGroupAndScreen();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_new);
        // Clears filters left from an earlier session before any fragment can be created.
        LSharePreference.getInstance(context).setString("product_group_id", "");
        LSharePreference.getInstance(context).setString("product_sort_id", "");
        initToolBar(binding.toolbar);
        EventBus.getDefault().register(this);
        initClick();
        requestData();
    }

    private void initClick() {
        //点击返回
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击进入搜索商品页面
        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status ids exist only after the options response succeeds; before that, the
                // click does nothing.
                if (id.isEmpty()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The current pager index selects the status id passed to the search screen.
                bundle.putString("id", id.get(binding.viewpager.getCurrentItem()));
                bundle.putString("type", "");
                startActivity(ActivityProductManageSearch.class, bundle);
            }
        });

        //更改DrawerLayout 管理选择 控制DrawerLayout的打开和关闭
        binding.linChoosetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    binding.drawerlayout.closeDrawer(Gravity.RIGHT);
                    binding.tvChoosetype.setTextColor(getResources().getColor(R.color.app_text_dark));
                } else {
                    binding.drawerlayout.openDrawer(Gravity.RIGHT);
                    binding.tvChoosetype.setTextColor(getResources().getColor(R.color.app_text_price));
                }
            }
        });

        //DrawerLayout到达状态得监听
        binding.drawerlayout.addDrawerListener(new ActionBarDrawerToggle(context, binding.drawerlayout, binding.toolbar, R.string.open, R.string.close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                binding.tvChoosetype.setTextColor(getResources().getColor(R.color.app_text_dark));
                String savedGroupId = LSharePreference.getInstance(context).getString("product_group_id");
                String savedSortId = LSharePreference.getInstance(context).getString("product_sort_id");
                // Closing the drawer rebuilds each tag list whose saved preference is empty, which
                // drops unconfirmed taps and resets that field to "". Example: saved group "",
                // saved sort "2" rebuilds only the group tags. When both are saved, nothing is
                // rebuilt.
                if (savedGroupId.equals("") && !savedSortId.equals("")) {
                    initTagListViewGroup();
                } else if (!savedGroupId.equals("") && savedSortId.equals("")) {
                    initTagListViewSort();
                } else if (savedGroupId.equals("") && savedSortId.equals("")) {
                    initTagListViewGroup();
                    initTagListViewSort();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                binding.tvChoosetype.setTextColor(getResources().getColor(R.color.app_text_price));

            }
        });

        //点击重置
        binding.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears both the fields and the stored preferences and redraws the tags
                // unchecked; it does not reload any fragment.
                group_id = "";
                sort_id = "";
                LSharePreference.getInstance(context).setString("product_group_id", "");
                LSharePreference.getInstance(context).setString("product_sort_id", "");
                initTagListViewGroup();
                initTagListViewSort();
            }
        });

        //点击确认
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerlayout.closeDrawer(Gravity.RIGHT);
                // The chosen ids are stored even when no fragment exists yet.
                LSharePreference.getInstance(context).setString("product_group_id", group_id);
                LSharePreference.getInstance(context).setString("product_sort_id", sort_id);
                if (fragmentList.isEmpty()) {
                    return;
                }
                // Setting isLoadMore to false and page to 1 makes the reload replace the current
                // tab's list rather than append to it.
                fragmentList.get(binding.viewpager.getCurrentItem()).isLoadMore = false;
                fragmentList.get(binding.viewpager.getCurrentItem()).page = 1;
                fragmentList.get(binding.viewpager.getCurrentItem()).startLoad(1);
                fragmentList.get(binding.viewpager.getCurrentItem()).initData();
            }
        });
    }


    /**
     * 发送请求 得到商品类别 排序
     */
    private void requestData() {
        startLoad(1);
        // Options request with no parameters; its reply is handled in onResponseSucceed.
        httpGetRequest("merchants_goods/goods_screen", null, this, 0);
    }

    /**
     * 初始化各商品状态的页面
     */
    private void initFragment() {

        // Titles and ids are added in pairs, so index i of each list describes the same tab.
        fragmentTitle.add(getString(R.string.tips_product_up));
        id.add("1");
        fragmentTitle.add(getString(R.string.tips_product_sold_out));
        id.add("2");
        fragmentTitle.add(getString(R.string.tips_product_warehouse));
        id.add("3");

        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("id", id.get(i));
            FragmentProductManageNew fragmentdata = new FragmentProductManageNew();
            fragmentdata.setArguments(bundle);
            fragmentList.add(fragmentdata);
        }
        // The tabs take their labels from the adapter's getPageTitle.
        binding.viewpager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle));
        binding.tabs.setupWithViewPager(binding.viewpager);
    }


    @Override
    public void onResponseSucceed(String result, int requestCode) {
        try {
            //请求成功隐藏提示框
            stopLoad();
            JSONObject jsonObject = new JSONObject(result);
            //40000成功码
            if (jsonObject.getString("code").equals("40000")) {
                // The code is checked with org.json first; the full body is then mapped with
                // fastjson.
                entity = com.alibaba.fastjson.JSONObject.parseObject(result, ProductManageNewGroupAndScreen.class);
                for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                    // The lists start empty and grow one index at a time, so add(i, …) appends
                    // here.
                    grouptitle.add(i, entity.getList().getGroup_list().get(i).getTitle());
                    groupid.add(i, entity.getList().getGroup_list().get(i).getGroup_id());
                }
                for (int i = 0; i < entity.getList().getOrder_list().size(); i++) {
                    sorttitle.add(i, entity.getList().getOrder_list().get(i).getTitle());
                    sortid.add(i, entity.getList().getOrder_list().get(i).getFlag());
                }
                initTagListViewGroup();
                initTagListViewSort();
                // Fragments are created only here, so a failed or rejected options request leaves
                // the pager without tabs.
                initFragment();
            } else {
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
    }

    /**
     * 初始化tag集合数据 分组得到
     */
    private void initTagListViewGroup() {
        // Rebuilding also clears group_id, so no stale selection survives a redraw.
        group_id = "";
        binding.tagviewGroup.clearAllTag();
        binding.tagviewGroup.initStyle(R.layout.tag, R.drawable.tag_bg);
        binding.tagviewGroup.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                binding.tagviewGroup.setCheckedTag(tagView, tag, R.drawable.bg_btndark, R.drawable.tagl, getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_btn));
                // Tag ids are ints, so the stored selection is their decimal text, such as "7".
                group_id = tag.getId() + "";
            }
        });
        for (int i = 0; i < grouptitle.size(); i++) {
            Tag tag = new Tag();
            tag.setId(Integer.parseInt(groupid.get(i)));
            tag.setTitle(grouptitle.get(i));
            tag.setChecked(false);
            binding.tagviewGroup.addTag(tag);
        }
    }

    //排序的 对应的tab 得到对应id
    private void initTagListViewSort() {
        // Same rebuild as the group list, but for sort tags and sort_id.
        sort_id = "";
        binding.tagviewSort.clearAllTag();
        binding.tagviewSort.initStyle(R.layout.tag, R.drawable.tag_bg);
        binding.tagviewSort.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                binding.tagviewSort.setCheckedTag(tagView, tag, R.drawable.bg_btndark, R.drawable.tagl, getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_btn));
                sort_id = tag.getId() + "";
            }
        });
        for (int i = 0; i < sorttitle.size(); i++) {
            Tag tag = new Tag();
            tag.setId(Integer.parseInt(sortid.get(i)));
            tag.setTitle(sorttitle.get(i));
            tag.setChecked(false);
            binding.tagviewSort.addTag(tag);
        }
    }

    /**
     * 可以让tab 滚动
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshProductManageEvent event) {
        // "VIEW_PAGER_TRUE" enables swiping, "VIEW_PAGER_REFRESH" reloads the current tab, and any
        // other message disables swiping.
        if (event.getMsg().equals("VIEW_PAGER_TRUE")) {
            setTabLayout(true);
            flag = false;
            binding.viewpager.setScrollable(true);
        } else if (event.getMsg().equals("VIEW_PAGER_REFRESH")) {
            // Reloads the current tab without resetting its page or isLoadMore, unlike the confirm
            // button.
            fragmentList.get(binding.viewpager.getCurrentItem()).initData();
        } else {
            setTabLayout(false);
            flag = true;
            binding.viewpager.setScrollable(false);
        }
    }


    private void setTabLayout(Boolean state) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
        // Clears the filters so they do not outlive this screen.
        LSharePreference.getInstance(context).setString("product_group_id", "");
        LSharePreference.getInstance(context).setString("product_sort_id", "");
    }

    /**
     * Backs the pager with the fragments made in initFragment; the count comes from the title
     * list, so both lists must have the same length.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        private List<FragmentProductManageNew> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentProductManageNew> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instances made in initFragment, so changes the activity makes to them
            // reach the pages that are shown.
            return fragmentList.get(i);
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
