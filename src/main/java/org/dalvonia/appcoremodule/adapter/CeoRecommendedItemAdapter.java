/*
 * The nested goods list inside a recommendation post. It shows each item's title, short title and
 * image, and a tap opens the activity registered as "ACTIVITY_PRODUCT_DETAIL" with the item id.
 */
package org.dalvonia.appcoremodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;

import java.util.List;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.entity.CeoRecommendedEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class CeoRecommendedItemAdapter extends BaseQuickAdapter<CeoRecommendedEntity.ListBean.GoodsBeanX.GoodsBean, BaseViewHolder> {
    private Context mContext;

    public CeoRecommendedItemAdapter(Context context, @Nullable List<CeoRecommendedEntity.ListBean.GoodsBeanX.GoodsBean> data) {
        super(R.layout.rv_ceo_recommended_item, data);
        // The context passed in here is what the click handler later uses to start the detail
        // activity.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CeoRecommendedEntity.ListBean.GoodsBeanX.GoodsBean goodsBean) {
        baseViewHolder.setText(R.id.tv_title, goodsBean.getTitle())
                .setText(R.id.tv_sub_title, goodsBean.getShort_title());
        ImageLoader.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.iv_img), goodsBean.getImg());
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail activity receives the goods id as a string under the key "id".
                bundle.putString("id", goodsBean.getId());
                // The target class is looked up by route key on each click, not when the row is
                // bound.
                CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
            }
        });
    }
}
