/*
 * Binds each product line of an order detail. It fills in the title, spec, price and quantity,
 * loads the product image and an optional activity badge through the shared ImageLoader, and shows
 * an after-sales status label. The constructor keeps the Context and the order id. convert runs
 * once per bound row, and because rows are recycled each branch resets whatever the row may still
 * show from an earlier item.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.OrderDetailsEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

/**
 * 商品信息
 */

public class OrderDetails1Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean, BaseViewHolder> {

    private Context mContext;
    private String mOrderId = "";

    public OrderDetails1Adapter(Context context, List<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> data, String order_id) {
        super(R.layout.recycleview_confirm_order_shop_item, data);
        mContext = context;
        mOrderId = order_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean entity) {

        // Fixed prefixes are added to the raw strings, so a price of "12.50" shows as "¥ 12.50"
        // and a buy_num of 3 shows as "x3".
        helper.setText(R.id.child_name, entity.getGoods_title())
                .setText(R.id.child_type, entity.getSpec_info())
                .setText(R.id.child_price, "¥ " + entity.getGoods_price())
                .setText(R.id.child_count, "x" + entity.getBuy_num());
        ImageView img_goods = helper.getView(R.id.img_child);
        ImageLoader.getInstance().displayImage(img_goods, entity.getGoods_img());


        //活动图片
        if (!entity.getActivity_img().equals("")) {
            // The activity image is loaded only for a non-empty URL. An empty URL clears the view.
            ImageView iv_Image = helper.getView(R.id.iv_image);
            // getActivity_img() must be non-null, since equals("") is called on it just above.
            ImageLoader.getInstance().displayImage(iv_Image, entity.getActivity_img());
        } else {
            ImageView iv_Image = helper.getView(R.id.iv_image);
            // Clearing the drawable stops a recycled row from keeping the badge of the product it
            // showed before.
            iv_Image.setImageDrawable(null);
        }


        TextView tv_after_sales = helper.getView(R.id.tv_after_sales);
        // The status text is always set. Only its visibility depends on the button code below.
        tv_after_sales.setText(entity.getRights_status());

        // Only the code "41006" shows the label, and any other code hides it. A null code skips
        // both branches, so the view keeps whatever visibility the recycled row already had.
        if (entity.getRights_status_btn() != null) {//再次申请退货按钮状态
            if (entity.getRights_status_btn().equals("41006")) {
                tv_after_sales.setVisibility(View.VISIBLE);
            } else {
                tv_after_sales.setVisibility(View.GONE);
            }
        }


    }
}
