/*
 * A grid of goods for a community-leader listing. One fixed flag, set in the constructor, picks
 * which price block and button label every row uses. The presale badge follows each item's
 * is_presell value, and a tap opens the product detail route with the item's goods id.
 */
package org.dalvonia.appcoremodule.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;

import java.util.List;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.entity.ChampionsListEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class ChampionsListAdapter extends BaseQuickAdapter<ChampionsListEntity.ListBean.CommunityLeaderGoodsListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Only the exact string "0" picks the first price layout; any other value, null included,
     * takes the else branch for every row.
     */
    private String mIsCommunityLeader;

    public ChampionsListAdapter(Context context, @Nullable List<ChampionsListEntity.ListBean.CommunityLeaderGoodsListBean> data, String isCommunityLeader) {
        super(R.layout.rv_champions_list_item, data);
        mContext = context;
        mIsCommunityLeader = isCommunityLeader;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChampionsListEntity.ListBean.CommunityLeaderGoodsListBean communityLeaderGoodsListBean) {
        ImageLoader.getInstance().displayImage(((ImageView) baseViewHolder.getView(R.id.iv_img)), communityLeaderGoodsListBean.getImg());
        baseViewHolder.setText(R.id.tv_title, communityLeaderGoodsListBean.getTitle());
        TextView tvBuy = baseViewHolder.getView(R.id.tv_buy);
        ImageView ivPresell = baseViewHolder.getView(R.id.iv_is_presell);
        // "1".equals(...) handles a null is_presell without failing and simply hides the badge.
        ivPresell.setVisibility("1".equals(communityLeaderGoodsListBean.getIs_presell()) ? View.VISIBLE : View.GONE);
        if ("0".equals(mIsCommunityLeader)) {
            TextView tvPrice = baseViewHolder.getView(R.id.tv_price);
            TextView tvOriPrice = baseViewHolder.getView(R.id.tv_oprice);
            tvPrice.setVisibility(View.VISIBLE);
            tvOriPrice.setVisibility(View.VISIBLE);
            tvOriPrice.setText("¥" + communityLeaderGoodsListBean.getOprice());
            tvPrice.setText("¥" + communityLeaderGoodsListBean.getPrice());
            // OR-ing the strike-through bit keeps the other paint flags, and applying it again on
            // a recycled view changes nothing.
            tvOriPrice.setPaintFlags(tvOriPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // This label reads "apply now", while the other branch's label reads "buy now".
            tvBuy.setText("立即申请");
        } else {
            LinearLayout llChampions = baseViewHolder.getView(R.id.ll_champions_price);
            TextView tvPrice = baseViewHolder.getView(R.id.tv_champions_price);
            TextView tvOriPrice = baseViewHolder.getView(R.id.tv_champions_oprice);
            // Views are only ever made visible, never hidden again. This still works because
            // mIsCommunityLeader is fixed for the adapter's lifetime, so a recycled row always
            // takes the same branch.
            llChampions.setVisibility(View.VISIBLE);
            tvOriPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("¥" + communityLeaderGoodsListBean.getPrice());
            tvOriPrice.setText("¥" + communityLeaderGoodsListBean.getOprice());
            tvOriPrice.setPaintFlags(tvOriPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvBuy.setText("立即购买");
        }
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The goods_id field is sent, not some other id, under the "id" key the detail
                // route expects.
                bundle.putString("id", communityLeaderGoodsListBean.getGoods_id());
                CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
            }
        });
    }
}
