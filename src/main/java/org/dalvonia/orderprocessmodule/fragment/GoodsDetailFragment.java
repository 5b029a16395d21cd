/*
 * Loads a goods detail response through the LiveData returned by GoodsDetailModel and renders it
 * through view controllers that share one binding. Page 1 rebuilds the screen: the old controllers
 * are reset, then DynamicViewController, BaseViewController and BottomOperationController are
 * created and filled in that order. Later pages only append like_list recommendations to the
 * dynamic controller. Refresh sets page to 1, load-more advances it, and a null entity from the
 * model rolls an advanced page back. Within this file, only the first request, made from init,
 * asks for a cacheable result.
 */
package org.dalvonia.orderprocessmodule.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.FragmentGoodsDetailBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.BaseViewController;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.BottomOperationController;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.DynamicViewController;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.SelectGoodsDialog;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.ViewController;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.model.GoodsDetailModel;
import org.dalvonia.utilslibrary.base.BaseFragment;
import org.dalvonia.utilslibrary.base.NetEntity;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public class GoodsDetailFragment extends BaseFragment{
    private FragmentGoodsDetailBinding mBinding;
    private GoodsDetailModel mModel;
    private GoodsDetailEntity mEntity;
    /**
     * One-based page. A value of 1 means a full rebuild through setUI; any higher value means
     * appending recommendations.
     */
    private int page = 1;
    private DynamicViewController dynamicViewController;
    /**
     * Controllers created by the last full rebuild, kept so the next rebuild can reset them before
     * dropping them.
     */
    private List<ViewController> mViewControllers;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_detail, container,false);
        return mBinding.getRoot();
    }

    /**
     * Each call registers a fresh observer, tied to this fragment's lifecycle, on the LiveData
     * that getData returns for the current page.
     */
    public void requestData(boolean isCacheAble) {
        mModel.getData(context,this,page,isCacheAble).observe(this, new Observer<NetEntity<GoodsDetailEntity>>() {
            @Override
            public void onChanged(@Nullable NetEntity<GoodsDetailEntity> goodsDetailNetEntity) {
                // The spinner and load-more indicator stop before the entity is checked, so they
                // also end when loading fails.
                mBinding.refresh.setRefreshing(false);
                mBinding.refresh.loadFinish();
                mEntity = goodsDetailNetEntity.getEntity();
                if (mEntity != null){
                    if (page == 1){
                        setUI();
                    }else{
                        dynamicViewController.addRecommendData(mEntity.getList().getLike_list());
                        // An empty later page is still passed to addRecommendData before load-more
                        // is marked complete.
                        if (mEntity.getList().getLike_list().size() == 0){
                            mBinding.refresh.loadComplete();
                        }
                    }

                }else{
                    // Only an advanced page is rolled back. A failed load-more at page 2 returns
                    // page to 1, while a failed page-1 request leaves page at 1.
                    if (page > 1) {
                        page--;
                    }
                    Toast(goodsDetailNetEntity.getHint());
                    Logger.e("request failed");
                }
            }
        });
    }

    private void setUI() {

        // Each previous controller's reset runs before the list is cleared, because the new
        // controllers fill the same binding.
        for (ViewController viewController : mViewControllers){
            viewController.reset();
        }
        mViewControllers.clear();

        // Replaced on every rebuild; load-more results are appended to this latest instance.
        dynamicViewController = new DynamicViewController(context,mEntity,mBinding);
        dynamicViewController.fillData();
        mViewControllers.add(dynamicViewController);

        BaseViewController baseViewController = new BaseViewController(context,mEntity,mBinding);
        baseViewController.fillData();
        mViewControllers.add(baseViewController);

        BottomOperationController bottomOperationController = new BottomOperationController(context,mEntity,mBinding);
        bottomOperationController.fillData();
        mViewControllers.add(bottomOperationController);

    }

    private void init() {
        mModel = ViewModelProviders.of(this).get(GoodsDetailModel.class);
        mBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mBinding.refresh.loadMoreEnabled();
                requestData(false);
            }
        });
        mBinding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Until a page-1 response has built the dynamic controller, load-more re-requests
                // the current page instead of advancing. Page stays 1, so the reply goes through
                // setUI.
                if (dynamicViewController != null) {
                    page++;
                }
                requestData(false);
            }
        });
        // Must exist before requestData, because a page-1 response iterates and refills this list
        // in setUI.
        mViewControllers = new ArrayList<>();
        mBinding.refresh.setRefreshing(true);
        requestData(true);
    }

    @Override
    public void onDestroy() {
        mViewControllers.clear();
        // A static call, so it runs even when no page has loaded. In that case
        // dynamicViewController is still null and is skipped below.
        SelectGoodsDialog.destroy();
        if (dynamicViewController != null) {
            dynamicViewController.destroy();
        }
        super.onDestroy();
    }
}
