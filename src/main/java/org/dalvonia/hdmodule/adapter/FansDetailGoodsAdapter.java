/*
 * Lists orders, binding each row's header fields and then filling a nested RecyclerView with that
 * order's goods through the inner GoodsAdapter. The nested list gets a new layout manager and
 * adapter on every bind, so a recycled row shows only the current order's goods.
 */
package org.dalvonia.hdmodule.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.entity.FansDetailEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

public class FansDetailGoodsAdapter extends BaseQuickAdapter<FansDetailEntity.ListBean.OrderListBean, BaseViewHolder> {

    public FansDetailGoodsAdapter(List<FansDetailEntity.ListBean.OrderListBean> data) {
        super(R.layout.fans_manager_detail_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansDetailEntity.ListBean.OrderListBean item) {
        helper.setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_status, item.getStatus())
                .setText(R.id.tv_from, item.getOrderTitle())
                .setText(R.id.tv_bottom_info, item.getOrder_bottom());
        RecyclerView recyclerView = helper.getView(R.id.goods_list);
        // Replaced on every bind rather than reused; the inner list is rebuilt from
        // item.getGoods_list() each time.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new GoodsAdapter(item.getGoods_list()));
    }

    /**
     * Binds one goods line: image, title, spec, price, quantity and commission. The quantity gets
     * an "x" prefix, so a buy number of 3 shows "x3".
     */
    private class GoodsAdapter extends BaseQuickAdapter<FansDetailEntity.ListBean.OrderListBean.GoodsListBean, BaseViewHolder> {

        public GoodsAdapter(List<FansDetailEntity.ListBean.OrderListBean.GoodsListBean> data) {
            super(R.layout.order_goods_info, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FansDetailEntity.ListBean.OrderListBean.GoodsListBean item) {
            ImageLoader.getInstance().displayImage(helper.getView(R.id.img_goods), item.getGoods_img());
            helper.setText(R.id.tv_goods_title, item.getGoods_title())
                    .setText(R.id.tv_spec, item.getSpec_info())
                    .setText(R.id.tv_price, item.getGoods_price())
                    .setText(R.id.tv_num, "x" + item.getBuy_num())
                    .setText(R.id.tv_earn_money, item.getCommission());
        }
    }
}
