/*
 * Handles JPush broadcasts, switching on the intent action. Most actions are only logged. A
 * notification tap parses the JSON in the EXTRA string and opens a screen chosen by its href_model
 * field, with data_id or data_url filling the extras that screen reads. When ActivityMainHome is
 * not reported as existing, the welcome screen is started instead and carries the target class
 * name under "target".
 */
package org.obvaren.huisousyzh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.dalvonia.activityentrancemodule.activity.GroupDetailActivity;
import org.dalvonia.agent.activity.PurchasingZoneActivity;
import org.dalvonia.appcoremodule.activity.ActivityMainHome;
import org.dalvonia.appcoremodule.activity.ActivityMyMessage;
import org.dalvonia.appcoremodule.activity.ActivityWelcome;
import org.dalvonia.appextramodule.activity.ActivityInformationDetails;
import org.dalvonia.hdmodule.activity.ActivityMineCommission;
import org.dalvonia.hdmodule.activity.FansManagerActivity;
import org.dalvonia.hdmodule.activity.ShopKeeperManagerActivity;
import org.dalvonia.merchantmodule.activity.ActivityOrderManageDetail;
import org.dalvonia.merchantmodule.activity.ActivityOrderManager;
import org.dalvonia.orderprocessmodule.activity.ActivityOrder;
import org.dalvonia.orderprocessmodule.activity.ActivityOrderDetails;
import org.dalvonia.orderprocessmodule.activity.ActivityProductDetail;
import org.dalvonia.orderprocessmodule.activity.AfterTheDetailsActivity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilsactivitylibrary.activity.CustomerServiceWebActivity;
import org.dalvonia.utilslibrary.base.ActivityManager;
import org.dalvonia.utilslibrary.other.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    private String getmessage = "";
    /**
     * bundle1 and href_model are overwritten on every tap, so they hold the last opened
     * notification's values.
     */
    private Bundle bundle1;
    private String href_model = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.e("[JpushReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.e("[JpushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.e("[JpushReceiver] 接收到推送下来的通知" + bundle.getString("cn.jpush.android.MESSAGE"));
            Logger.e("[JpushReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.e("[JpushReceiver] 用户点击打开了通知");
            bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Logger.e("extras===========" + extras);
            try {
                // A malformed EXTRA string throws JSONException, which is caught below, and then
                // no screen opens.
                JSONObject jsonObject = new JSONObject(extras);
                // optString returns its fallback for a missing key, which matches no case and so
                // reaches the default branch.
                href_model = jsonObject.optString("href_model");
                String data_id = jsonObject.optString("data_id");
                String data_url = jsonObject.optString("data_url");

                bundle1 = new Bundle();
                Class activity = null;
                switch (href_model) {
                    // "home" and any unmatched value share one branch, ActivityMainHome with index
                    // 1; "store" does the same thing.
                    case "home"://首页
                    default:
                        bundle1.putInt("index", 1);
                        activity = ActivityMainHome.class;
                        break;
                    case "store"://商城首页
                        bundle1.putInt("index", 1);
                        activity = ActivityMainHome.class;
                        break;
                    case "msg"://消息中心
                        activity = ActivityMyMessage.class;
                        break;
                    case "funs_list"://粉丝列表
                        activity = FansManagerActivity.class;
                        break;
                    case "commission"://佣金明细
                        activity = ActivityMineCommission.class;
                        break;
                    case "goods_item"://商品详情
                        bundle1.putString("id", data_id);
                        activity = ActivityProductDetail.class;
                        break;
                    case "order_list"://订单列表
                        // data_id is parsed as an integer, so "2" puts index 2; a non-numeric
                        // value throws NumberFormatException, which the JSONException catch does
                        // not cover.
                        bundle1.putInt("index", Integer.parseInt(data_id));
                        activity = ActivityOrder.class;
                        break;
                    case "order_detail"://订单详情
                        bundle1.putString("id", data_id);
                        activity = ActivityOrderDetails.class;
                        break;
                    case "refund_detail"://退款详情
                        // data_id must hold at least three comma-separated parts, so "10,20,30"
                        // gives order_id 10, goods_id 20 and sku_id 30.
                        bundle1.putString("order_id", data_id.split(",")[0]);
                        bundle1.putString("goods_id", data_id.split(",")[1]);
                        bundle1.putString("sku_id", data_id.split(",")[2]);
                        activity = AfterTheDetailsActivity.class;
                        break;
                    case "news_item"://新闻详情
                        bundle1.putString("id", data_id);
                        activity = ActivityInformationDetails.class;
                        break;
                    case "bargain_item"://砍价详情
                        bundle1.putString("id", data_id);
                        activity = ActivityProductDetail.class;
                        break;
                    case "group_item"://拼团详情
                        bundle1.putString("id", data_id);
                        activity = GroupDetailActivity.class;
                        break;
                    case "store_list"://分店
                        // data_id is passed on unchanged as the is_super_shop string.
                        bundle1.putString("is_super_shop", data_id);
                        activity = ShopKeeperManagerActivity.class;
                        break;
                    // Both values open ActivityOrder with order_type 1 and no index.
                    case "store_order_list":
                    case "commission_reminding":
                        bundle1.putInt("order_type", 1);
                        activity = ActivityOrder.class;
                        break;
                    case "agent_recharge":
                        activity = PurchasingZoneActivity.class;
                        break;
                    case "merchants_order_detail"://商家订单详情
                        bundle1.putString("id", data_id);
                        activity = ActivityOrderManageDetail.class;
                        break;
                    case "merchants_order_list":
                    // The value with a trailing space is matched as well as the plain one.
                    case "apply_refund ":
                    case "apply_refund":
                        // A single number such as "3" becomes index 3, and any value containing a
                        // comma falls back to index 0.
                        if (!data_id.contains(",")) {
                            bundle1.putInt("index", Integer.valueOf(data_id));
                        } else {
                            bundle1.putInt("index", 0);
                        }
                        activity = ActivityOrderManager.class;
                        break;
                    case "web":
                        // The web cases take data_url, not data_id, as the url extra.
                        bundle1.putString("url", data_url);
                        activity = ActivityWeb.class;
                        break;
                    case "web_customer":
                        bundle1.putString("url", data_url);
                        activity = CustomerServiceWebActivity.class;
                        break;
                }
                Intent intent1 = new Intent();
                // Every switch branch assigns activity, so it is non-null here; the app's own
                // ActivityManager is asked by canonical name whether the home screen exists.
                if (!ActivityManager.getInstance().checkActivityExist(ActivityMainHome.class.getCanonicalName())) {
                    // The welcome screen gets the target class name so the destination can be
                    // opened after it.
                    bundle1.putString("target", activity.getCanonicalName());
                    intent1.setClass(context, ActivityWelcome.class);
                    Logger.e("target" + activity);
                } else {
                    intent1.setClass(context, activity);
                    Logger.e("no" + activity);
                }
                // The same extras go to either screen, so the welcome screen receives the target's
                // arguments as well as "target".
                intent1.putExtras(bundle1);
                // A BroadcastReceiver context is not an Activity, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Logger.e("[JpushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the connection extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Logger.e("[JpushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any other action is only logged.
            Logger.e("[JpushReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
