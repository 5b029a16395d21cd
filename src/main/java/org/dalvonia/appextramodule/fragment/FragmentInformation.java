/*
 * Shows a paged news list for one category, with an optional image carousel header above it. The
 * category id comes from the fragment arguments, and onLazyInit starts the first page. Before each
 * request to news/index, the refresh and load-more listeners set page and isLoadMore.
 * onResponseSucceed builds the carousel on page 1, then replaces or appends rows according to
 * isLoadMore, while failures and error codes step page back after a load more. Carousel clicks are
 * routed by setImageClick, which picks a preview, web, detail or routed screen from each item's
 * map.
 */
package org.dalvonia.appextramodule.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fyp.routeapi.RouteUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.activity.ActivityInformationDetails;
import org.dalvonia.appextramodule.adapter.InformationAdapter;
import org.dalvonia.appextramodule.databinding.FragmentFragmentInformationBinding;
import org.dalvonia.appextramodule.entity.InformationEntity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilsactivitylibrary.activity.PreviewImageActivity;
import org.dalvonia.utilslibrary.base.BaseLazyFragment;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.GlideImageLoader;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentInformation extends BaseLazyFragment implements HttpCallback {
    private FragmentFragmentInformationBinding mBinding = null;
    private String categoryId = "";
    private int page = 1;
    private InformationEntity mEntity = new InformationEntity();
    private InformationAdapter mAdapter = null;
    private List<InformationEntity.ListBean.NewslistBean> list = new ArrayList<>();
    private Banner mHeadBanner;
    private Boolean isLoadMore = false;

    /**
     * The bundle must carry an "id" string, which onActivityCreated reads as the category sent
     * with every request.
     */
    public static Fragment getInstance(Bundle bundle) {
        FragmentInformation mInstance = new FragmentInformation();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_information, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before init so that initData has the category. A bundle without "id" leaves
        // categoryId null.
        categoryId = getArguments().getString("id");
        init();
    }

    @Override
    public void onLazyInit() {
        // The first load resets to page 1 but leaves isLoadMore as it is. isLoadMore starts false,
        // so the first response replaces the list.
        super.onLazyInit();
        mBinding.refresh.setRefreshing(true);
        page = 1;
        initData();// 加载数据
    }

    private void init() {
        //刷新
        mBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so that the response replaces the list and the carousel step runs
                // again.
                isLoadMore = false;
                page = 1;
                initData();
                // Re-enables load more, so paging works again after an empty page made
                // onResponseSucceed call loadComplete.
                mBinding.refresh.loadMoreEnabled();
            }
        });
        //加载更多
        mBinding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // The page is advanced before the request, and onRequestFailure or an error code
                // steps it back, so a failed page 3 request leaves page at 2.
                page = page + 1;
                initData();
            }
        });

        mAdapter = new InformationAdapter(context, list);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen for the clicked row, passing its id under "id".
                bundle.putString("id", list.get(position).getId());
                startActivity(ActivityInformationDetails.class, bundle);
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Each call sends the current page and categoryId with what 0. onResponseSucceed handles
        // the first load, a refresh and a load more by the same path, using page and isLoadMore
        // rather than what.
        map.put("page", String.valueOf(page));
        map.put("category_id", categoryId);
        httpGetRequest("news/index", map, this, 0);
    }

    private void initCycles() {
        // The header is added only when the carousel has items and no header exists yet, so later
        // page-1 responses neither stack banners nor update an existing one.
        if (mEntity.getList().getCarousel().size() != 0 && mAdapter.getHeaderLayoutCount() == 0) {
            View mHeadView = View.inflate(context, R.layout.banner_head, null);
            mHeadBanner = (Banner) mHeadView.findViewById(R.id.banner);

            mAdapter.addHeaderView(mHeadView);

            if (mEntity.getList().getCarousel().size() == 0) {
                mAdapter.removeAllHeaderView();
            }

            // Each carousel item becomes a map with the keys data_id, href_type, img, href_model
            // and href, which is the form setImageClick reads. Titles go into a parallel list in
            // the same order.
            ArrayList<Map<String, String>> list = new ArrayList<>();
            List<String> mData = new ArrayList<>();
            for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
                Map<String, String> map = new HashMap<>();
                map.put("data_id", mEntity.getList().getCarousel().get(i).getData_id());
                map.put("href_type", mEntity.getList().getCarousel().get(i).getHref_type());
                map.put("img", mEntity.getList().getCarousel().get(i).getThumbnail());
                map.put("href_model", mEntity.getList().getCarousel().get(i).getHref_model());
                map.put("href", mEntity.getList().getCarousel().get(i).getUrl());
                list.add(map);
                mData.add(mEntity.getList().getCarousel().get(i).getName());
            }
            mHeadBanner.setBannerTitles(mData);
            mHeadBanner.setBannerStyle(3);
            setBannerClick(mHeadBanner, list);
        }
    }

    /**
     * 轮播图片设置及点击
     *
     * @param banner
     * @param list
     */
    private void setBannerClick(Banner banner, final ArrayList<Map<String, String>> list) {
        int mWidth = CommonUtil.getScreenWidth(context);
        // Banner height is half the screen width, so a screen 1080 px wide gives a banner 540 px
        // tall.
        banner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mWidth / 2));

        List<String> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            images.add(list.get(i).get("img"));
        }
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Subtracts one from the click position before indexing list, so click position 1
                // selects the map at index 0.
                FragmentInformation.setImageClick(context, list, position - 1);
            }
        });
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        // Both indicators are stopped before parsing, so they stop even if the body is not valid
        // JSON.
        mBinding.refresh.setRefreshing(false);
        mBinding.refresh.loadFinish();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code 40000 counts as success. Any other code shows the hint text instead.
            if (jsonObject.getInt("code") == 40000) {
                mEntity = JSON.parseObject(result, InformationEntity.class);

                if (page == 1) {
                    // Carousel setup runs for page 1 only, which covers the first load and each
                    // refresh.
                    initCycles();
                }

                // isLoadMore is false after a refresh or the first load, which replaces the rows,
                // and true after load more, which appends the next page.
                if (!isLoadMore) {
                    list.clear();
                }

                list.addAll(mEntity.getList().getNewslist());
                mAdapter.notifyDataSetChanged();

                // An empty page ends paging through loadComplete, and this includes an empty first
                // page.
                if (mEntity.getList().getNewslist().size() == 0) {
                    mBinding.refresh.loadComplete();
                }

            } else {
                Toast(jsonObject.getString("hint"));
                if (isLoadMore) {
                    // Undoes the increment from onLoadMore, so the next load more asks for the
                    // same page again.
                    page = page - 1;
                }
            }

        } catch (JSONException e) {
            // A malformed body is only logged, and list, adapter and page keep their current
            // values.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        if (isLoadMore) {
            // Same rollback as for an error code: a failed load more leaves page on the last page
            // that loaded.
            page = page - 1;
        }
        mBinding.refresh.setRefreshing(false);
        mBinding.refresh.loadFinish();
    }

    /**
     * Each map must hold href_type, href and href_model, because equals is called on those values
     * and a missing key throws. position indexes list directly.
     */
    public static void setImageClick(Context context, ArrayList<Map<String, String>> list, int position) {
        // href_type "2" is handled by href alone. Any other value is routed by href_model.
        if (list.get(position).get("href_type").equals("2")) {
            //跳文章系统外链接
            if (list.get(position).get("href").equals("")) {
                // An empty href opens the image preview over all carousel images, starting at the
                // clicked one.
                List<String> images = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    images.add(list.get(i).get("img"));
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", (ArrayList<String>) images);
                bundle.putInt("position", position);
                bundle.putString("flag", "flagthree");
                CommonUtil.startActivity(context, PreviewImageActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                // The web screen gets data_id as its url, not href. An empty data_id opens
                // nothing.
                String url = list.get(position).get("data_id");
                if (!TextUtils.isEmpty(url)) {
                    bundle.putString("url", url);
                    CommonUtil.startActivity(context, ActivityWeb.class, bundle);
                }
            }
        } else {
            Bundle bundle = new Bundle();
            if (list.get(position).get("href_model").equals("news_detail")) {
                bundle.putString("id", list.get(position).get("data_id"));
                CommonUtil.startActivity(context, ActivityInformationDetails.class, bundle);
            } else if (list.get(position).get("href_model").equals("company_home")) {
                bundle.putString("id", list.get(position).get("data_id"));
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_COMPANY_HOME"), bundle);
            } else if (list.get(position).get("href_model").equals("product_detail") || list.get(position).get("href_model").equals("goods_detail")) {
                bundle.putString("id", list.get(position).get("data_id"));
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
            } else {
                // Any other href_model opens data_id as a web url when it is not empty.
                String url = list.get(position).get("data_id");
                if (!TextUtils.isEmpty(url)) {
                    bundle.putString("url", url);
                    CommonUtil.startActivity(context, ActivityWeb.class, bundle);
                }
            }
        }
    }
}
