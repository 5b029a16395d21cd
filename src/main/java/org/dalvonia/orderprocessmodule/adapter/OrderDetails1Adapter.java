/*
 * Binds each product row of an order detail list: title, spec, price, quantity, product image and
 * an optional activity badge. For order type "1" it moves the price under the name, hides the spec
 * and adds a struck-through original price view. The after-sales text is shown or hidden from the
 * item's status code. Tapping it either shows a toast or, after an optional warning dialog, goes
 * through jumpActivity to one of two after-sales screens. Tapping the whole row opens a web page
 * or the product detail, chosen by the low bit of the order type, so mOrderId and mOrderType are
 * shared by every row.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.ActivityProductDetail;
import org.dalvonia.orderprocessmodule.activity.AfterTheDetailsActivity;
import org.dalvonia.orderprocessmodule.activity.ServiceSelectionActivity;
import org.dalvonia.orderprocessmodule.entity.OrderDetailsEntity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * 商品Item
 */
public class OrderDetails1Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean, BaseViewHolder> {
    /**
     * Used to inflate the extra price view, read colours and resources, and start activities.
     */
    private Context mContext;
    private String mOrderId;
    /**
     * Compared with "1" for the price layout and parsed with Integer.valueOf on row click, so it
     * must be a decimal integer string.
     */
    private String mOrderType;

    public OrderDetails1Adapter(Context context, List<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> data, String orderId, String type) {
        super(R.layout.recycleview_confirm_order_shop_item,data);
        this.mContext = context;
        this.mOrderId = orderId;
        this.mOrderType = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean item) {
        ImageView goodsImg = helper.getView(R.id.img_child);
        helper.setText(R.id.child_name, item.getGoods_title())
                .setText(R.id.child_type, item.getSpec_info())
                .setText(R.id.child_price, "¥ " + item.getGoods_price())
                .setText(R.id.child_count, "x" + item.getBuy_num());
        ImageLoader.getInstance().displayImage(goodsImg,item.getGoods_img());
        // The activity badge is loaded only for a non-empty URL. Otherwise iv_image is
        // cleared.
        ImageView adImg = helper.getView(R.id.iv_image);
        if (item.getActivity_img()!=null&&!item.getActivity_img().equals("")){
            ImageLoader.getInstance().displayImage(adImg,item.getActivity_img());
        } else {
            adImg.setImageDrawable(null);
        }
        // mOrderType is the same for every row, so every recycled holder gets the same layout
        // changes.
        if ("1".equals(mOrderType)){
            TextView price = helper.getView(R.id.child_price);
            //原价
            LayoutParams layoutParams = (LayoutParams) price.getLayoutParams();
            // The price loses its bottom alignment and sits directly below the name, freeing the
            // bottom slot for the original price view added below.
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.BELOW,R.id.child_name);
            helper.getView(R.id.child_type).setVisibility(View.GONE);
            RelativeLayout group = (RelativeLayout) price.getParent();
            // The tag lookup lets a recycled row reuse the view it added before, so only one
            // original-price view is added per row layout.
            TextView tvPrice = (TextView) group.findViewWithTag("child_oprice");
            if (tvPrice == null) {
                tvPrice = new TextView(mContext);
                tvPrice.setTag("child_oprice");
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.app_text_color_999999));
                tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // Lifts the view 20dp above the parent's bottom edge, converted to pixels for the
                // current screen density.
                layoutParams2.bottomMargin = CommonUtil.dip2px(mContext,20);
                group.addView(tvPrice,layoutParams2);
            }
            // Set on every bind, so a recycled row never keeps the previous item's value; for
            // example goods_oprice "99.00" shows as "¥ 99.00".
            tvPrice.setText("¥ "+item.getGoods_oprice());
        }
        TextView afterSales = helper.getView(R.id.tv_after_sales);

        afterSales.setText(item.getRights_status());
        if (item.getRights_status_btn()!=null){
            // The after-sales button shows only for code 41006 or 41008. A null code hides
            // it.
            afterSales.setVisibility(item.getRights_status_btn().equals("41006")?View.VISIBLE:item.getRights_status_btn().equals("41008")?View.VISIBLE:View.GONE);
        } else {
            afterSales.setVisibility(View.GONE);
        }
        // The button can only be clicked while visible, which needs a non-null code of 41006 or
        // 41008, so the code tested below is present.
        afterSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 41008 only shows a toast; code 41006 builds the bundle of order, goods and
                // SKU ids for the after-sales screens.
                if (item.getRights_status_btn().equals("41008")){
                    CommonUtil.Toast(mContext,"该订单已有售后，请等待售后结束申请");
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", mOrderId);
                    bundle.putString("goods_id", item.getGoods_id());
                    bundle.putString("sku_id",item.getSku_id());
                    // When store_refund_msg is "1", a warning dialog comes first, and the jump
                    // runs from the dialog's cancel callback while the ok callback does nothing.
                    if ("1".equals(item.getStore_refund_msg())){
                        DialogTool dialogTool= new DialogTool(mContext);
                        dialogTool.dialogShow("升级订单申请售后会冻结您的店主身份，影响您的店主权益，包括发展粉丝，获取佣金及申请提现，请慎重操作哦！",
                                "继续","取消");
                        dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                            @Override
                            public void onDialogOkClick() {

                            }

                            @Override
                            public void onDialogCancelClick() {
                                jumpActivity(item,bundle);
                            }
                        });
                    }else{
                        jumpActivity(item,bundle);
                    }
                }
            }

        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Only the lowest bit of the type is tested: "1" or "3" gives 1 and opens the
                // item's web_url, while "2" gives 0 and opens the product detail by goods id.
                boolean isHuodong=(Integer.valueOf(mOrderType)&1)==1;
                if (isHuodong){
                    bundle.putString("url",item.getWeb_url());
                    CommonUtil.startActivity(mContext, ActivityWeb.class,bundle);
                }else{
                    bundle.putString("id",item.getGoods_id());
                    CommonUtil.startActivity(mContext, ActivityProductDetail.class,bundle);
                }
            }
        });
    }
    /**
     * Routes on the displayed status text: "申请售后" opens ServiceSelectionActivity, and any other
     * status opens AfterTheDetailsActivity, both with the same bundle; the status must be
     * non-null.
     */
    private void jumpActivity(OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean item,Bundle bundle) {
        if (item.getRights_status().equals("申请售后")){
            CommonUtil.startActivity(mContext, ServiceSelectionActivity.class,bundle);
        }else {
            CommonUtil.startActivity(mContext, AfterTheDetailsActivity.class,bundle);
        }
    }
}
