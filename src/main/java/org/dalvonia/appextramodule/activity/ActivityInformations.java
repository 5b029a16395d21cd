/*
 * Shows news categories as swipeable tabs, with one page per category. onCreate binds the views,
 * reads an optional category id from the intent extras, then requests the category list. When the
 * response carries code 40000, it is parsed into mEntity and setData builds one
 * FragmentInformation per category, a pager adapter and a tab strip bound to the pager. It then
 * moves to the tab whose cid matches the requested id. The loading indicator is shown before the
 * request and hidden in both callbacks.
 */
package org.dalvonia.appextramodule.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;

import java.io.IOException;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Request;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.entity.InformationCategoryEntity;
import org.dalvonia.appextramodule.fragment.FragmentInformation;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.json.JSONException;
import org.json.JSONObject;

@Route("ACTIVITY_INFORMATION")
public class ActivityInformations extends BaseActivity implements HttpCallback {

    /**
     * Starts as an empty instance and is replaced by the parsed response before setData reads it.
     */
    private InformationCategoryEntity mEntity = new InformationCategoryEntity();
    private Toolbar mToolbar = null;
    private ViewPager mViewPager = null;
    /**
     * Index of the tab whose cid equals mId; it stays 0 when mId is empty or nothing matches, so
     * the first tab shows.
     */
    private int pos;
    /**
     * An empty string means no category was requested; otherwise it holds the "id" extra.
     */
    private String mId = "";
    /**
     * setData fills this in category order and the pager adapter reads it directly, so entry i is
     * page i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ImageView mImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informations);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mImageView = (ImageView) findViewById(R.id.iv_img);

        initToolBar(mToolbar,"",mImageView);
        // initBundle runs before the request is sent, so mId is already set when setData compares
        // it with each cid.
        initBundle();
        initData();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString("id", "");
        }
    }

    private void initData() {
        // The indicator shown here is hidden by stopLoad in either callback.
        startLoad(4);
        // Request id 0 is passed, but neither callback here looks at the id.
        httpGetRequest("news/category", null, this, 0);
    }

    /**
     * @method desc:设置数据
     */
    private void setData() {
        List<String> dataName = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().size(); i++) {
            // Example: with mId "5" and cids "3", "5", "9", pos becomes 1; if several cids match,
            // the last one wins.
            if (!mId.equals("")) {
                if (mId.equals(mEntity.getList().get(i).getCid())) {
                    pos = i;
                }
            }
            String id = mEntity.getList().get(i).getCid();
            String name = mEntity.getList().get(i).getCname();
            String flags = mEntity.getList().get(i).getFlags();
            String type = mEntity.getList().get(i).getType();
            dataName.add(name);
            // Each page gets its category's id, type, flags and name through its arguments bundle.
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("type", type);
            bundle.putString("flags", flags);
            bundle.putString("name", name);
            fragments.add(FragmentInformation.getInstance(bundle));
        }
        // dataName and fragments grow together in the same loop, so titles and pages stay aligned
        // by index.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), dataName, fragments));
        initMagicIndicator3(dataName);
        // Page 0 is the pager's default, so a move is needed only for a later tab.
        if (pos != 0){
            mViewPager.setCurrentItem(pos);
        }
    }

    /**
     * Serves pages and titles from two parallel lists that must have equal length.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> mName;
        private List<Fragment> mDataList;

        MyPagerAdapter(FragmentManager fm, List<String> name, List<Fragment> dataList) {
            super(fm);
            this.mName = name;
            this.mDataList = dataList;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of an exception.
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mDataList.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mName.get(position);
        }
    }

    /**
     * The tab count comes from dataName, and clicking a tab moves the pager to that index.
     * ViewPagerHelper.bind makes the indicator follow swipes, so tabs and pages stay in step both
     * ways.
     */
    private void initMagicIndicator3(final List<String> dataName) {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.app_background_white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dataName.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour shifts between the normal and selected colours set below as the
                // page changes.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                simplePagerTitleView.setText(dataName.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text, not the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void onResponseSucceed(String response, int id) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only code 40000 counts as success. Any other code leaves the screen empty with no
            // message. A missing "code" field makes getInt throw, which the catch below absorbs.
            if (jsonObject.getInt("code") == 40000) {
                // The response is read twice: org.json checks the code, then fastjson maps the
                // whole body onto the entity.
                mEntity = JSON.parseObject(response, InformationCategoryEntity.class);
                setData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        stopLoad();
    }
}
