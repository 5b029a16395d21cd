/*
 * Binds notification messages into list rows showing title, content, creation time and an icon. A
 * click on a row dispatches on the message's href_model string to a screen, resolved mostly by key
 * through RouteUtils, and fills a bundle from data_id. For some models data_id is a
 * comma-separated list of values. Unrecognised models fall back to the main home screen with tab
 * index 0.
 */
package org.dalvonia.appcoremodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;

import java.util.List;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.entity.CommMsgEntity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class ComMsgAdapter extends BaseQuickAdapter<CommMsgEntity.ListBean.MessageBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Replaced with a new Bundle on every click, so extras from an earlier click never reach the
     * next screen.
     */
    private Bundle mBundle = null;

    public ComMsgAdapter(Context context, List<CommMsgEntity.ListBean.MessageBean> mData) {
        // Hands the item layout and list to BaseQuickAdapter, which inflates rows and calls
        // convert for each item.
        super(R.layout.my_property_list_item, mData);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final CommMsgEntity.ListBean.MessageBean item) {

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreated_at());

        // The cast assumes R.id.image in the row layout is an ImageView.
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.image), item.getIcon());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBundle = new Bundle();
                // href_model must be non-null, since a switch on a String calls hashCode on it.
                switch (item.getHref_model()) {
                    case "commission":
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_MINE_COMMISSION"));
                        break;
                    case "store_list":
                        // Needs at least one comma; for example, data_id "12,1" gives
                        // is_super_shop "1".
                        mBundle.putString("is_super_shop", item.getData_id().split(",")[1]);
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("SHOP_KEEPER_MANAGER_ACTIVITY"), mBundle);
                        break;
                    case "funs_list":
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("FANS_MANAGER_ACTIVITY"));
                        break;
                    case "order_list":
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_ORDER"));
                        break;
                    case "order_detail":
                        // The whole data_id is passed through unchanged as the order id.
                        mBundle.putString("id", item.getData_id());
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_ORDER_DETAILS"), mBundle);
                        break;
                    case "refund_detail":
                        // Expects three comma-separated parts; for example, "5,8,13" gives
                        // order_id "5", goods_id "8" and sku_id "13".
                        mBundle.putString("order_id", item.getData_id().split(",")[0]);
                        mBundle.putString("goods_id", item.getData_id().split(",")[1]);
                        mBundle.putString("sku_id", item.getData_id().split(",")[2]);
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("AFTER_THE_DETAILS_ACTIVITY"), mBundle);
                        break;
                    case "merchants_order_list":
                        // With a comma, the second part is parsed as the tab index, so "7,2" gives
                        // 2 and a non-numeric part throws. Without a comma, the index is 0.
                        if (item.getData_id().contains(",")) {
                            mBundle.putInt("index", Integer.valueOf(item.getData_id().split(",")[1]));
                        } else {
                            mBundle.putInt("index", 0);
                        }
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_ORDER_MANAGER"), mBundle);
                        break;
                    // Falls through, so both models open the same merchant order detail screen
                    // with data_id as id.
                    case "merchants_order_detail":
                    case "apply_refund":
                        mBundle.putString("id", item.getData_id());
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_ORDER_MANAGER_DETAIL"), mBundle);
                        break;
                    // Both models open the order list with order_type 1, unlike "order_list",
                    // which passes no extras.
                    case "store_order_list":
                    case "commission_reminding":
                        mBundle.putInt("order_type", 1);
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_ORDER"), mBundle);
                        break;
                    // Goods and bargain items share one product detail screen, keyed by data_id.
                    case "goods_item":
                    case "bargain_item":
                        mBundle.putString("id", item.getData_id());
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), mBundle);

                        break;
                    case "news_item":
                        mBundle.putString("id", item.getData_id());
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_INFORMATION_DETAIL"), mBundle);
                        break;
                    case "group_item":
                        mBundle.putString("id", item.getData_id());
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("GROUP_DETAIL_ACTIVITY"), mBundle);
                        break;
                    case "company_detail":
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_SHOP_MANAGEMENT"));
                        break;
                    case "company_apply":
                        mBundle.putString("company_apply", "company_status");
                        mBundle.putBoolean("is_first", false);
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("COMPANY_APPLY_ACTIVITY"), mBundle);
                        break;
                    // An empty data_id opens the main home without extras; any other value is
                    // treated as a URL and opened in ActivityWeb, a class referenced directly
                    // rather than resolved through RouteUtils.
                    case "web":
                        if (item.getData_id().equals("")) {
                            CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_MAIN_HOME"));
                        } else {
                            mBundle.putString("url", item.getData_id());
                            CommonUtil.startActivity(mContext, ActivityWeb.class, mBundle);
                        }
                        break;
                    case "home":
                        mBundle.putInt("index", 0);
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_MAIN_HOME"), mBundle);
                        break;
                    case "agent_recharge":
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("PURCHASING_ZONE_ACTIVITY"));
                        break;
                    // The wallet detail screen is opened at tab 0 for balance additions and at tab
                    // 1 for reductions.
                    case "balance_add":
                        mBundle.putInt("index", 0);
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("WALLET_DETAIL_ACTIVITY"), mBundle);
                        break;
                    case "balance_reduce":
                        mBundle.putInt("index", 1);
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("WALLET_DETAIL_ACTIVITY"), mBundle);
                        break;
                    // Same target and extras as "home", so unknown models still land somewhere.
                    default:
                        mBundle.putInt("index", 0);
                        CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_MAIN_HOME"), mBundle);
                        break;
                }
            }
        });
    }
}
