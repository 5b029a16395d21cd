/*
 * Comment-management screen that first fetches the group and sort options, then builds three
 * tabbed FragmentCommentManage pages for status ids "1", "2" and "3" and a right-side drawer of
 * group and sort tags. Tag clicks only set group_id and sort_id. The confirm button copies them
 * into LSharePreference under comment_group_id and comment_sort_id and reloads the current tab
 * from page 1. Those two keys are cleared on create, on reset and on destroy, and the drawer's
 * close handler reads them to decide which tag list to rebuild, dropping picks that were never
 * confirmed. No tab exists, and search and confirm-reload do nothing, until the options reply has
 * arrived.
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

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityManageCommentBinding;
import org.dalvonia.merchantmodule.entity.ProductManageNewGroupAndScreen;
import org.dalvonia.merchantmodule.fragment.FragmentCommentManage;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.viewlibrary.tagGroup.Tag;
import org.dalvonia.viewlibrary.tagGroup.TagListView;
import org.dalvonia.viewlibrary.tagGroup.TagView;
import org.json.JSONException;
import org.json.JSONObject;

/**评论管理（商品管理模块）界面
 *
 */

public class ActivityProductManageComment extends BaseActivity implements HttpCallback{

    private ActivityManageCommentBinding binding = null;
    /**
     * Tab pages in the same order as fragmentTitle and id, so one ViewPager index picks matching
     * entries from all three.
     */
    private List<FragmentCommentManage> fragmentList = new ArrayList<>();
    private List<String> fragmentTitle = new ArrayList<>();//用于存放tablayout的标签名称
    private List<String> id = new ArrayList<>();//商品状态码（上架，下架，仓库）
    /**
     * Group picked in the drawer but not yet confirmed; initTagListViewGroup resets it to empty.
     */
    private String group_id = "";                   //分组id
    /**
     * grouptitle and groupid are parallel: index i of each describes the same group from the
     * options reply.
     */
    private List<String> grouptitle = new ArrayList<>();//分组名
    private List<String> groupid = new ArrayList<>();//分组id
    private String sort_id = "";                    //排序id
    private List<String> sorttitle = new ArrayList<>();//排序title
    /**
     * Sort flags from the reply, parallel to sorttitle. Each must parse as an int when the tags
     * are built.
     */
    private List<String> sortid = new ArrayList<>();//排序id
    private ProductManageNewGroupAndScreen entity = new ProductManageNewGroupAndScreen();//组和排序的实体类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_manage_comment);
        // Saved filters start empty, so the first drawer close rebuilds both tag lists.
        LSharePreference.getInstance(context).setString("comment_group_id", "");//清空上次数据
        LSharePreference.getInstance(context).setString("comment_sort_id", "");//清空上次数据
        initToolBar(binding.toolbar);
        initClick();
        // Tabs are built only after this request succeeds.
        requestData();
    }

    private void initClick() {
        //返回
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //搜索
        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // id is filled by initFragment, which runs after the options reply, so search does
                // nothing before then.
                if (id.isEmpty()) {
                    return;
                }
                // The current tab index selects the matching status id, because id and the pages
                // share one order.
                bundle.putString("id", id.get(binding.viewpager.getCurrentItem()));//点击哪一个就传id
                bundle.putString("type", "comment");
                startActivity(ActivityProductManageSearch.class, bundle);
            }
        });
        //弹出分组和排序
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
        // The toggle serves only as a drawer listener here, to recolour the filter label and to
        // restore the tags on close.
        binding.drawerlayout.addDrawerListener(new ActionBarDrawerToggle(context, binding.drawerlayout,
                binding.toolbar, R.string.open, R.string.close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                binding.tvChoosetype.setTextColor(getResources().getColor(R.color.app_text_dark));
                String savedGroupId = LSharePreference.getInstance(context).getString("comment_group_id");//有id则有标签
                String savedSortId = LSharePreference.getInstance(context).getString("comment_sort_id");//有id则有标签
                // Both keys hold unsaved when empty. Group unsaved and sort saved rebuilds only
                // groups, group saved and sort unsaved rebuilds only sorts, both unsaved rebuilds
                // both, and both saved rebuilds nothing. A rebuild clears the matching pending id
                // and every check. For example, picking group 5 and closing without confirm resets
                // group_id to empty.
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
        //重置
        binding.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the pending ids and the saved ones, then redraws both tag lists
                // unchecked.
                group_id = "";//清除分组id
                sort_id = "";//清除排序id
                LSharePreference.getInstance(context).setString("comment_group_id", "");//清空上次数据
                LSharePreference.getInstance(context).setString("comment_sort_id", "");//清空上次数据
                initTagListViewGroup();
                initTagListViewSort();

            }
        });
        //确定
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerlayout.closeDrawer(Gravity.RIGHT);
                // The filters are saved even when no tabs exist yet; only the reload below needs
                // the tabs.
                LSharePreference.getInstance(context).setString("comment_group_id", group_id);//保存筛选条件
                LSharePreference.getInstance(context).setString("comment_sort_id", sort_id);//保存筛选条件
                if (fragmentList.isEmpty()) {
                    return;
                }
                // The tab is reset to a fresh first-page load before initData sends its request.
                fragmentList.get(binding.viewpager.getCurrentItem()).isLoadMore=false;//false为重新刷新
                fragmentList.get(binding.viewpager.getCurrentItem()).page=1;//默认为1，重置
                fragmentList.get(binding.viewpager.getCurrentItem()).startLoad(1);
                fragmentList.get(binding.viewpager.getCurrentItem()).initData();
            }
        });

    }

    /**
     * 数据
     */
    private void requestData() {
        // onResponseSucceed does not check the tag; this is the only request this screen sends.
        startLoad(1);
        httpGetRequest("merchants_goods/goods_screen", null, this, 0);
    }

    /**
     * 数据处理
     */
    private void initFragment() {
        // 1：上架  2：下架  3：仓库
        fragmentTitle.add(getString(R.string.tips_product_up));
        // Each status id is added right after its title, keeping both lists the same length and
        // order.
        id.add("1");
        fragmentTitle.add(getString(R.string.tips_product_sold_out));
        id.add("2");
        fragmentTitle.add(getString(R.string.tips_product_warehouse));
        id.add("3");
        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("id", id.get(i));
            FragmentCommentManage fragment = new FragmentCommentManage();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // The tab strip takes its labels from the adapter's getPageTitle.
        binding.viewpager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle));
        binding.tabs.setupWithViewPager(binding.viewpager);


    }

    @Override
    public void onResponseSucceed(String result, int tag) {
        try {
            stopLoad();
            JSONObject jsonObject = new JSONObject(result);
            // Any code other than "40000" only shows the hint, and then no tags or tabs are built.
            // getString throws JSONException for a missing key, which is caught and printed.
            if (jsonObject.getString("code").equals("40000")) {
                entity = com.alibaba.fastjson.JSONObject.parseObject(result, ProductManageNewGroupAndScreen.class);
                for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                    // Inserting at i into empty lists appends, keeping titles and ids
                    // index-aligned.
                    grouptitle.add(i, entity.getList().getGroup_list().get(i).getTitle());
                    groupid.add(i, entity.getList().getGroup_list().get(i).getGroup_id());
                }
                for (int i = 0; i < entity.getList().getOrder_list().size(); i++) {
                    sorttitle.add(i, entity.getList().getOrder_list().get(i).getTitle());
                    sortid.add(i, entity.getList().getOrder_list().get(i).getFlag());
                }
                // Tags and tabs are built only after the option lists are filled.
                initTagListViewGroup();
                initTagListViewSort();
                initFragment();
            } else {
                Toast(jsonObject.getString("hint"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int tag) {
        stopLoad();
        // A failed options request leaves the screen without tabs; nothing here retries it.
        e.printStackTrace();
    }

    /**
     * 显示和处理分组标签
     */
    private void initTagListViewGroup() {
        // Rebuilding drops any pending group pick along with the old tags.
        group_id = "";
        binding.tagviewGroup.clearAllTag();
        binding.tagviewGroup.initStyle(R.layout.tag, R.drawable.tag_bg);
        binding.tagviewGroup.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                binding.tagviewGroup.setCheckedTag(tagView, tag, R.drawable.bg_btndark, R.drawable.tagl
                        , getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_btn));
                // The tag id came from Integer.parseInt of the group id, so the stored string is
                // its int form, e.g. "05" comes back as "5".
                group_id = tag.getId() + "";
            }
        });
        for (int i = 0; i < grouptitle.size(); i++) {//显示分组标签
            Tag tag = new Tag();
            // Throws NumberFormatException if a group id is not a plain integer.
            tag.setId(Integer.parseInt(groupid.get(i)));
            tag.setTitle(grouptitle.get(i));
            tag.setChecked(false);
            binding.tagviewGroup.addTag(tag);
        }
    }

    /**
     * 显示和处理排序标签
     */
    private void initTagListViewSort() {
        // Rebuilding drops any pending sort pick along with the old tags.
        sort_id = "";
        binding.tagviewSort.clearAllTag();
        binding.tagviewSort.initStyle(R.layout.tag, R.drawable.tag_bg);
        binding.tagviewSort.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                binding.tagviewSort.setCheckedTag(tagView, tag, R.drawable.bg_btndark, R.drawable.tagl
                        , getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_btn));
                // Stored in int form, as with group_id.
                sort_id = tag.getId() + "";
            }
        });

        for (int i = 0; i < sorttitle.size(); i++) {//显示排序标签
            Tag tag = new Tag();
            tag.setId(Integer.parseInt(sortid.get(i)));
            tag.setTitle(sorttitle.get(i));
            tag.setChecked(false);
            binding.tagviewSort.addTag(tag);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the saved filters so the next visit starts unfiltered.
        LSharePreference.getInstance(context).setString("comment_group_id", "");//清空上次数据
        LSharePreference.getInstance(context).setString("comment_sort_id", "");//清空上次数据
    }

    /**
     * Pager adapter over the shared page and title lists. The count comes from the titles, which
     * initFragment keeps the same length as the pages.
     */
    class TabAdapter extends FragmentStatePagerAdapter {

        private List<FragmentCommentManage> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fragmentManager, List<FragmentCommentManage> fragmentList,
                          List<String> mTitleList) {
            super(fragmentManager);
            this.fragmentList = fragmentList;
            mList = mTitleList;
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
