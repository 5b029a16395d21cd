/*
 * Shows the user's shop page: a store header plus a paged goods list loaded from
 * HApi.GET_DISTRIBUTE_GOODS. refreshData, the pull-to-refresh listener and the load-more listener
 * all set page and then call requestData. onResponseSucceed checks page to replace or append the
 * goods, and on page 1 also fills the store header. mEntity keeps the latest response and feeds
 * the share button, which ignores taps until a response has arrived. A back-to-top button appears
 * once the list has scrolled more than two screen heights.
 */
package org.dalvonia.hdmodule.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.adapter.DistributeGoodsListAdapter;
import org.dalvonia.hdmodule.databinding.ActivityDistributeGoodsBinding;
import org.dalvonia.hdmodule.entity.DistributeGoodsEntity;
import org.dalvonia.hdmodule.utils.StoreCard;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.http.image.LoadListener;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class DistributeGoodsActivity extends BaseActivity implements HttpCallback {
    private ActivityDistributeGoodsBinding mBinding;
    private DistributeGoodsListAdapter mAdapter;
    private DistributeGoodsEntity mEntity;
    private int page = 1;

    @Override
    protected boolean translateStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_distribute_goods);

        initView();
        initClick();
    }

    private void initView() {

        mBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestData();
                // loadMoreEnabled lets paging resume after an earlier loadComplete ended it.
                mBinding.refreshLayout.loadMoreEnabled();
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestData();
            }
        });
        mAdapter = new DistributeGoodsListAdapter(null);
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mBinding.list.setAdapter(mAdapter);

        mBinding.refreshLayout.setRefreshing(true);
        // Starts the first load; refreshData sets page to 1 and shows the spinner itself.
        refreshData();
    }

    private void initClick() {
        mBinding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of dy since the listener was attached; scrolling up subtracts, so it
            // follows the current distance from the top.
            int totalOffset = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: a 1920 px screen gives 3840, so the button appears once totalOffset
                // exceeds 3840 and hides again when the list is scrolled back within it.
                int maxOffset = CommonUtil.getScreenHeight(context) * 2;

                totalOffset += dy;
                mBinding.icHReturnToTheTop.setVisibility(Math.abs(totalOffset) > maxOffset ? View.VISIBLE : View.GONE);
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // RecyclerView回到顶部
        mBinding.icHReturnToTheTop.setOnClickListener(v -> mBinding.list.smoothScrollToPosition(0));

        // 编辑小店信息
        mBinding.tvEditShop.setOnClickListener(v -> CommonUtil.startActivity(context, EditShopInfoActivity.class));

        mBinding.back.setOnClickListener(v -> onBackPressed());

        // 立即上架
        mBinding.tvUpLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle mBundle = new Bundle();
                mBundle.putInt("index", 0);
                // Opens the screen registered under the route name ACTIVITY_MAIN_HOME, passing
                // index 0 in the bundle.
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MAIN_HOME"), mBundle);

            }
        });

        // 分享小店
        mBinding.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mEntity is null until the first successful response, so taps before that do
                // nothing.
                if (CommonUtil.isFastClick() || mEntity == null) return;
                ShareMediator shareMediator = new ShareMediator(context);
                BaseShareParam baseShareParam = new BaseShareParam();
                baseShareParam.dialogTitle = "邀请好友参观你的店铺";
                // All share fields come from the member info of the latest response, which may be
                // a later page rather than page 1.
                baseShareParam.img = mEntity.getList().getMemberInfo().getStoreLogo();
                baseShareParam.shareUrl = mEntity.getList().getMemberInfo().getShareInfo().getShareUrl();
                baseShareParam.shareContent = "我的邀请码:   " + mEntity.getList().getMemberInfo().getInviteCode();
                baseShareParam.shareTitle = mEntity.getList().getMemberInfo().getStoreName();

                // StoreCard is built from the same params, so the card and the share text match.
                shareMediator.share(baseShareParam, new StoreCard(context, baseShareParam), ShareMediator.Platform.all);
            }
        });

    }

    private void setMemberData() {
        mBinding.tvShopName.setText(mEntity.getList().getMemberInfo().getStoreName());
        mBinding.tvShopDesc.setText(mEntity.getList().getMemberInfo().getStoreText());

        ImageLoader.getInstance().displayImage(mBinding.imgHead, mEntity.getList().getMemberInfo().getStoreLogo());

        // The business card image loads asynchronously and becomes the header background; if it
        // fails, the default shop background is used.
        ImageLoader.getInstance().loadImageData(context, mEntity.getList().getMemberInfo().getBusinessCard(), new LoadListener() {
            @Override
            public void onLoadSuccess(Bitmap bitmap, Drawable drawable) {
                mBinding.llBusinessBg.setBackground(drawable);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                mBinding.llBusinessBg.setBackground(getResources().getDrawable(R.mipmap.bg_shop_design_default));
            }
        });

    }

    /**
     * Unlike the pull listener, this shows the spinner itself and does not re-enable load-more.
     */
    public void refreshData() {
        page = 1;
        mBinding.refreshLayout.setRefreshing(true);
        requestData();
    }

    private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        httpGetRequest(HApi.GET_DISTRIBUTE_GOODS, params, DistributeGoodsActivity.this, 0);
    }


    @Override
    public void onResponseSucceed(String result, int requestCode) {
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();

        mEntity = JSON.parseObject(result, DistributeGoodsEntity.class);

        if (page == 1) {
            mAdapter.setNewData(mEntity.getList().getGoods());

            // The store header is filled only from page-1 responses.
            setMemberData();

            if (mEntity.getList().getGoods().size() == 0) {
                // This method shows the no-data view for an empty page 1 and hides it otherwise.
                mBinding.llNoData.setVisibility(View.VISIBLE);
            } else {
                mBinding.llNoData.setVisibility(View.GONE);
            }

        } else {
            mAdapter.addData(mEntity.getList().getGoods());
        }

        // An empty page undoes the increment and ends paging, so page stays on the last page that
        // had goods; e.g. an empty page 3 leaves page at 2. On page 1 this drops page to 0.
        if (mEntity.getList().getGoods().size() == 0) {
            page--;
            mBinding.refreshLayout.loadComplete();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // Page 1 is never decremented on failure, so a failed refresh leaves page at 1.
        if (page > 1) page--;
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
    }
}
