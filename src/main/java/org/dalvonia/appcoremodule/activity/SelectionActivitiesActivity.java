/*
 * Shows a labelled activity page: a banner header over a two-column grid of paged items, with
 * sharing and a back-to-top button. label_id is read from the extras, and each page is requested
 * from HApi.LABELINDEX. A page-1 response builds a new adapter, which receives the item style and
 * new-person flags, and then adds the banner. Later pages append to that adapter. The page counter
 * is shared by refresh, load-more and the callbacks, which step it back when a later page fails.
 * The item style from the latest response also drives the grid spacing in the item decoration.
 */
package org.dalvonia.appcoremodule.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.adapter.SelectionActivitiesAdapter;
import org.dalvonia.appcoremodule.databinding.ActivitySelectionSctivitiesBinding;
import org.dalvonia.appcoremodule.entity.SelectionActivitiesEntity;
import org.dalvonia.utilslibrary.base.HBaseActivity;
import org.dalvonia.utilslibrary.cardshare.LinkShare;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.GlideImageLoader;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectionActivitiesActivity extends HBaseActivity<ActivitySelectionSctivitiesBinding>
        implements HttpCallback, RefreshLayout.OnLoadMoreListener, RefreshLayout.OnRefreshListener {

    private Banner mHeadBanner;
    /**
     * page is 1-based. It is raised before a load-more request and lowered again if that request
     * fails or cannot be parsed.
     */
    private int page = 1;
    /**
     * The running sum of vertical scroll deltas, used only to decide when the back-to-top button
     * is visible.
     */
    private int mTotalScrollOffset = 0;
    private SelectionActivitiesEntity mEntity;
    private SelectionActivitiesAdapter mAdapter;
    private String labelId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selection_sctivities;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("label_id", labelId);
        params.put("page", String.valueOf(page));

        httpGetRequest(HApi.LABELINDEX, params, this, 0);
    }

    private void initView() {

        // Extras must exist here. A missing "label_id" is sent as "".
        labelId =  getIntent().getExtras().getString("label_id","");

        mBinding.refresh.setOnRefreshListener(this);
        mBinding.refresh.setOnLoadMoreListener(this);

        mBinding.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rvList.setAdapter(mAdapter);

        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the share fields from a loaded response, so taps before the first
                // success do nothing.
                if (mEntity == null){
                    return;
                }
                ShareMediator mediator = new ShareMediator(context);
                BaseShareParam shareParam = new BaseShareParam();
                shareParam.shareTitle = mEntity.getList().getItem().getShare_title();
                shareParam.shareContent = mEntity.getList().getItem().getShare_content();
                shareParam.shareUrl = mEntity.getList().getItem().getShre_url();
                shareParam.img = mEntity.getList().getItem().getShare_image();
                mediator.share(shareParam, new LinkShare(context, shareParam), ShareMediator.Platform.just_wx);
            }
        });
        mBinding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The threshold is two screen heights. On a 1920 px tall screen the button appears
            // once the accumulated scroll passes 3840 px.
            int max = CommonUtil.getScreenHeight(context) * 2;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mTotalScrollOffset += dy;
                mBinding.ivToTop.setVisibility(Math.abs(mTotalScrollOffset) > max ? View.VISIBLE : View.GONE);
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While a fling is settling, the button slides 50 dp sideways out of the way. Any
                // other state slides it back.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    mBinding.ivToTop.animate().translationX(CommonUtil.dip2px(context,50)).start();
                } else {
                    mBinding.ivToTop.animate().translationX(0).start();
                }
            }
        });

        mBinding.ivToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.rvList.scrollToPosition(0);
                // The offset is reset by hand because the jump to position 0 is not added to the
                // sum here.
                mTotalScrollOffset = 0;
                mBinding.ivToTop.setVisibility(View.GONE);
            }
        });

        mBinding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing depends on the item style from the response, so no offsets are applied
                // before the first success.
                if (mEntity == null) {
                    return;
                }

                GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
                int childLayoutPosition = parent.getChildLayoutPosition(view);

                // Layout positions count the header, so subtracting the header count gives the
                // item's index within the data.
                int position = childLayoutPosition - mAdapter.getHeaderLayoutCount();

                int edge = (int) getResources().getDimension(R.dimen.app_edge);

                int small_edge = CommonUtil.dip2px(context, 6);

                // Because position equals the layout position minus the header count, this test
                // passes only for layout positions above 0. The view at layout position 0, such as
                // the banner header, gets no offset.
                if (position > -mAdapter.getHeaderLayoutCount()) {
                    // In the "label_one" style with two spans, each item gets the full edge on the
                    // left, top and right. In the other branch, an item whose index modulo 3 is 0
                    // keeps its offsets unchanged.
                    if (mEntity.getList().getItem().getItem_style().equals("label_one")) {
                        if (gridLayoutManager.getSpanCount() == 2) {
                            outRect.set(edge, edge, edge, 0);
                        } else {
                            int i = position % 3;
                            if (i == 1) {
                                outRect.set(edge, edge, small_edge, 0);
                            }
                            if (i == 2) {
                                outRect.set(small_edge, edge, edge, 0);
                            }
                        }

                    } else {
                        // In the default style, even indexes get a full edge on the left and 6 dp
                        // on the right, and odd indexes get the reverse. Index 0 gives (edge,
                        // edge, 6dp, 0) and index 1 gives (6dp, edge, edge, 0).
                        if (position % 2 == 0) {
                            outRect.set(edge, edge, small_edge, 0);
                        } else {
                            outRect.set(small_edge, edge, edge, 0);
                        }
                    }
                }
            }
        });
        mBinding.refresh.setRefreshing(true);
        requestData();
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        mBinding.refresh.loadFinish();
        mBinding.refresh.setRefreshing(false);
        if (requestCode == 0) {
            try {
                JSONObject object = new JSONObject(result);
                // Unlike optString, getString throws if "code" is missing, which sends control to
                // the parse-failure branch.
                if (object.getString("code").equals("40000")) {
                    mEntity = JSON.parseObject(result, SelectionActivitiesEntity.class);

                    if (page == 1) {
                        // Each page-1 response, including a refresh, replaces the adapter, so the
                        // banner header is added again to the new adapter.
                        mAdapter = new SelectionActivitiesAdapter(mEntity.getList().getList(),
                                mEntity.getList().getItem().getItem_style().equals("label_one"),
                                mEntity.getList().getItem().getNewPerson().equals("1"));


                        mBinding.rvList.setAdapter(mAdapter);
                        setBanner();
                    } else {
                        mAdapter.addData(mEntity.getList().getList());
                    }

                    // An empty page ends paging.
                    if (mEntity.getList().getList().size() == 0 ){
                        mBinding.refresh.loadComplete();
                    }
                } else {
                    CommonUtil.Toast(context, object.getString("hint"));
                    // Any non-success code closes the screen after showing the hint.
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CommonUtil.Toast(context, "数据解析失败，请稍后重试");
                // Restores the page number so the next load-more asks for the same page again.
                if (page > 1) {
                    page--;
                }
            }
        }
    }

    private void setBanner() {
        // The header is added once per adapter. mHeadBanner then points at the banner in the
        // current adapter's header.
        if (mAdapter.getHeaderLayoutCount() == 0) {
            View view = View.inflate(context, R.layout.banner_head, null);
            mHeadBanner = (Banner) view.findViewById(R.id.banner);
            mAdapter.addHeaderView(view);
        }
        mHeadBanner.setImages(mEntity.getList().getCarousel()).setImageLoader(new GlideImageLoader()).start();

        // The toolbar is set up only while it has no title, so later responses do not set it up
        // again.
        if (mBinding.toolbar.getTitle() == null) {
            initToolBar(mBinding.toolbar, mEntity.getList().getItem().getTitle());
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        mBinding.refresh.loadFinish();
        mBinding.refresh.setRefreshing(false);
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData();

        // Re-enables load-more for the new result set.
        mBinding.refresh.loadMoreEnabled();
    }
}
