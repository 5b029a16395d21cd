/*
 * Shows recommended goods in a two-column grid, starting from the entity's like list. fillData
 * installs a GoodsAdapter, and addData later appends more items to that same adapter, so getView,
 * fillData and addData must be called in that order. Tapping a grid cell opens the product detail
 * screen for its item.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.ActivityProductDetail;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailRecommendGoodsLayoutBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class RecommendGoodsView extends DynamicView {
    private GoodsDetailRecommendGoodsLayoutBinding mBinding;

    public RecommendGoodsView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.goods_detail_recommend_goods_layout,mParent,false);
        return mBinding.getRoot();
    }

    /**
     * The cast relies on fillData having set a GoodsAdapter; before fillData runs, the adapter is
     * null.
     */
    public void addData(List<GoodsDetailEntity.ListBean.LikeListBean> data){
        ((GoodsAdapter) mBinding.rvProduct.getAdapter()).addData(data);
    }

    @Override
    protected void fillData() {
        mBinding.rvProduct.setLayoutManager(new GridLayoutManager(mContext,2));
        mBinding.rvProduct.setAdapter(new GoodsAdapter(mEntity.getList().getLike_list()));
        // With nested scrolling turned off, the grid does not take part in nested scrolling with
        // its parent.
        mBinding.rvProduct.setNestedScrollingEnabled(false);
    }

    private static class GoodsAdapter extends BaseQuickAdapter<GoodsDetailEntity.ListBean.LikeListBean, BaseViewHolder> {

        public GoodsAdapter(@Nullable List<GoodsDetailEntity.ListBean.LikeListBean> data) {
            super(R.layout.recyclerview_product_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodsDetailEntity.ListBean.LikeListBean item) {
            ImageView isPresellIv = helper.getView(R.id.iv_is_presell);
            ImageView ivimg = helper.getView(R.id.ivImage);
            // The price gets a ¥ prefix; the distribution price is shown as given.
            helper.setText(R.id.tvTitle, item.getTitle()).
                    setText(R.id.tvmPrice, "¥" + item.getPrice()).
                    setText(R.id.tv_pink,item.getDistribution_price());
            // The presell badge shows only when is_presell equals "1". Any other value, null
            // included, hides it.
            isPresellIv.setVisibility("1".equals(item.getIs_presell()) ? View.VISIBLE : View.GONE);
            ImageLoader.getInstance().displayImage(ivimg,item.getImg());
            // TextUtils.isEmpty also treats null as empty, so a missing distribution price hides
            // the label.
            helper.setVisible(R.id.tv_pink,!TextUtils.isEmpty(item.getDistribution_price()));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item id goes under the key "id" in the extras passed to
                    // ActivityProductDetail.
                    Bundle bundle = new Bundle();
                    bundle.putString("id",item.getId());
                    CommonUtil.startActivity(mContext, ActivityProductDetail.class,bundle);
                }
            });
        }
    }
}
