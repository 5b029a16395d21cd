/*
 * Lists orders waiting to be credited, each row showing time, status, footer text and a buy or
 * sale icon, with the order's goods listed in a nested RecyclerView. Each bind installs a fresh
 * LinearLayoutManager and a new GoodsAdapter built from that order's goods list. A reused row
 * therefore never shows another order's goods. The private GoodsAdapter fills one order_goods_info
 * line per goods entry.
 */
package org.dalvonia.hdmodule.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.entity.WaitEnterAccountEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

public class WaitEnterAccountAdapter extends BaseQuickAdapter<WaitEnterAccountEntity.ListBean.OrderListBean, BaseViewHolder> {


    /**
     * Only the layout and the list are passed on. The Context argument is dropped, and convert
     * relies on the inherited mContext.
     */
    public WaitEnterAccountAdapter(Context mContext, List<WaitEnterAccountEntity.ListBean.OrderListBean> listBeans) {
        super(R.layout.wait_enter_account_list_item, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitEnterAccountEntity.ListBean.OrderListBean item) {

        helper.setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_status, item.getStatus())
                .setText(R.id.tv_bottom_info, item.getOrder_bottom())
        ;

        ImageView imgType = helper.getView(R.id.img_type);
        Drawable buy = mContext.getResources().getDrawable(R.mipmap.ic_circle_buy);
        Drawable sale = mContext.getResources().getDrawable(R.mipmap.ic_circle_sale);

        // Order type "41009" shows the sale icon and "41008" the buy icon. Other codes leave the
        // image view as it was.
        if (item.getOrder_type().equals("41009")) {
            imgType.setImageDrawable(sale);
        }
        if (item.getOrder_type().equals("41008")) {
            imgType.setImageDrawable(buy);
        }
        // A new layout manager and adapter are set on every bind, so the inner list always
        // reflects the order just bound.
        RecyclerView recyclerView = helper.getView(R.id.goods_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerView.setAdapter(new GoodsAdapter(mContext,item.getGoods_list()));
    }

    private class GoodsAdapter extends BaseQuickAdapter<WaitEnterAccountEntity.ListBean.OrderListBean.GoodsListBean, BaseViewHolder> {

        /**
         * The Context argument is ignored; the base class receives the layout and the goods list
         * only.
         */
        public GoodsAdapter(Context mContext, List<WaitEnterAccountEntity.ListBean.OrderListBean.GoodsListBean> listBeans) {
            super(R.layout.order_goods_info, listBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaitEnterAccountEntity.ListBean.OrderListBean.GoodsListBean item) {

            ImageView imgGoods = helper.getView(R.id.img_goods);
            ImageLoader.getInstance().displayImage(imgGoods, item.getGoods_img());

            // The ¥ and x prefixes are added here, so a goods price of 5 with a buy count of 3
            // reads "¥5" and "x3". Title, spec and commission are shown unchanged.
            helper.setText(R.id.tv_goods_title, item.getGoods_title())
                    .setText(R.id.tv_spec, item.getSpec_info())
                    .setText(R.id.tv_price, "¥" + item.getGoods_price())
                    .setText(R.id.tv_num, "x" + item.getBuy_num())
                    .setText(R.id.tv_earn_money, item.getCommission());
        }
    }
}
