/*
 * Handles a finished payment and opens the next screen. commPayResult accepts two pay-way strings
 * and sends both to initOrder. On success, initOrder chooses the target screen and its extras from
 * the jump logo. On failure it opens the order list. The upgrade branch also stores a role flag
 * and posts a refresh event.
 */
package org.dalvonia.orderprocessmodule.pay;

import android.content.Context;
import android.os.Bundle;

import com.fyp.routeapi.RouteUtils;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.orderprocessmodule.activity.ActivityOrder;
import org.dalvonia.orderprocessmodule.activity.HPaySuccessfulActivity;
import org.dalvonia.utilslibrary.event.RefreshDataEvent;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.pay.payParam.BasesClientParam;

public class PayResultUtils {

    public static void commPayResult(Context context, BasesClientParam params) {
        String payWay = params.getPayWay();
        // Only these two pay-way values are handled; any other value returns without a toast or
        // navigation.
        if ("0rderPay".equals(payWay)) {
            initOrder(context, params);
        } else if ("orderpayAdapter".equals(payWay)) {
            initOrder(context, params);
        }
    }

    /**
     * 订单支付结果的处理流程
     */
    private static void initOrder(final Context context, BasesClientParam bean) {

        if (bean.isPaySuccess()) {
            CommonUtil.Toast(context, "支付成功");
            String jumpLogo = bean.getJumpLogo();
            if ("upgrade_order".equals(jumpLogo)) {
                Bundle map = new Bundle();
                map.putString("id", bean.getOrderId());
                map.putString("type", "upgrade_order");
                map.putString("share_flag", "off");
                map.putString("out_trade_no", bean.getOutTradeNO());
                //改变角色标识
                LSharePreference.getInstance(context).setStringSync("SHOP_KEEPER_IDENTIFY", "1");
                EventBus.getDefault().post(new RefreshDataEvent("refresh_home_bottom"));
                CommonUtil.startActivity(context, HPaySuccessfulActivity.class, map);
            } else if ("groupItem".equals(jumpLogo)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getOrderId());
                bundle.putBoolean("show_invite", true);
                // The group detail screen is looked up by route name, not by class, and opens with
                // show_invite set to true.
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("GROUP_DETAIL_ACTIVITY"), bundle);
            } else {
                Bundle maps = new Bundle();
                maps.putString("id", bean.getOrderId());
                maps.putString("jumpLogo", bean.getJumpLogo());
                maps.putString("order_total_price", bean.getTotalPrice());
                // This branch dereferences getShareData() for each share field, so share data must
                // be present on the result.
                maps.putString("share_img", bean.getShareData().getShareImage());
                maps.putString("share_url", bean.getShareData().getShareUrl());
                maps.putString("short_title", bean.getShareData().getShareTitle());
                maps.putString("share_flag", bean.getShareData().getShareFlag());
                maps.putString("share_price", bean.getShareData().getSharePrice());
                maps.putString("end_at", bean.getShareData().getShareEndAt());
                maps.putString("out_trade_no", bean.getOutTradeNO());
                // Type is empty here, while the upgrade branch passes "upgrade_order" to the same
                // success screen.
                maps.putString("type", "");
                CommonUtil.startActivity(context, HPaySuccessfulActivity.class, maps);
            }
        } else {
            CommonUtil.Toast(context, "支付失败！");
            // A failed payment opens the order list with no extras, whatever the pay way or jump
            // logo was.
            CommonUtil.startActivity(context, ActivityOrder.class);
        }
    }

}
