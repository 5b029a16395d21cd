/*
 * Performs order actions for the order search screen as POST requests carrying the order number:
 * approve a refund, approve it with a new amount, deliver, edit the remark, change the price,
 * close with a reason, or send a reminder. Each method saves type and position, sets url, and
 * passes type as the request code with this model as callback. Responses from all actions meet in
 * onResponseSucceed, which shows the server's hint either way and calls refreshData on the
 * OrderManageSearchView only for code "40000".
 */
package org.dalvonia.merchantmodule.model;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.viewmodule.OrderManageSearchView;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderManageSearchModel implements HttpCallback {

    private Context context;
    private OrderManageSearchView mView;
    private int type;
    private int position;
    /**
     * The endpoint used by the latest action, replaced on each call along with type and position.
     */
    private String url = "";

    public OrderManageSearchModel(Context context, OrderManageSearchView mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * 退款申请同意
     * @param type
     * @param position
     * @param order_no
     */

    public void agree(int type, int position, String order_no) {
        // Sends just the order number; type is reused as the request code.
        this.type = type;
        this.position = position;
        url = "merchants_order/agree_refund";
        Map<String, String> map = new HashMap<>();
        map.put("id", order_no);
        HttpFactory.createHttpRequest().postRequest(url, map, this, type);
    }

    /**
     * 退款申请修改金额同意
     * @param type
     * @param position
     * @param order_no
     * @param refundMoney
     */

    public void agreeEdit(int type, int position, String order_no, String refundMoney) {
        // Same endpoint as agree, plus "refund_money" holding the caller's amount as a plain
        // string.
        this.type = type;
        this.position = position;
        url = "merchants_order/agree_refund";
        Map<String, String> map = new HashMap<>();
        map.put("id", order_no);
        map.put("refund_money", refundMoney);
        HttpFactory.createHttpRequest().postRequest(url, map, this, type);
    }

    /**
     * 订单发货
     * @param type
     * @param position
     * @param order_no
     */
    public void delivery(int type, int position, String order_no) {
        this.type = type;
        this.position = position;
        url = "";
        Map<String, String> map = new HashMap<>();
        map.put("id", order_no);
        HttpFactory.createHttpRequest().postRequest(url, map, this, type);
    }

    /**
     * 订单修改备注信息
     * @param type
     * @param position
     * @param order_no
     * @param content
     */

    public void edit(int type, int position, String order_no, String content) {
        // Adds the remark text under "remark".
        this.type = type;
        this.position = position;
        url = "merchants_order/remarks";
        Map<String, String> map = new HashMap<>();
        map.put("id", order_no);
        map.put("remark", content);
        HttpFactory.createHttpRequest().postRequest(url, map, this, type);
    }

    /**
     * 订单修改价格
     * @param type
     * @param position
     * @param order_no
     * @param price
     * @param content
     */

    public void changePrice(int type, int position, String order_no, String price, String content) {
        this.type = type;
        this.position = position;
        // Sends the new price as given under "price".
        url = "merchants_order/price_change";
        Map<String, String> map = new HashMap<>();
        map.put("id", order_no);
        map.put("price", price);
        HttpFactory.createHttpRequest().postRequest(url, map, this, type);
    }

    /**
     * 订单关闭申请
     * @param type
     * @param position
     * @param order_no
     * @param content
     */

    public void close(int type, int position, String order_no, String content) {
        // Sends the close reason as "reason".
        this.type = type;
        this.position = position;
        url = "merchants_order/close";
        Map<String, String> map = new HashMap<>();
        map.put("id", order_no);
        map.put("reason", content);
        HttpFactory.createHttpRequest().postRequest(url, map, this, type);
    }

    /**
     * 订单提醒付款/发货
     * @param type
     * @param position
     * @param order_no
     */
    public void tips(int type, int position, String order_no) {
        // A one-field request like agree, aimed at the reminder endpoint.
        this.type = type;
        this.position = position;
        url = "merchants_order/remind";
        Map<String, String> map = new HashMap<>();
        map.put("id", order_no);
        HttpFactory.createHttpRequest().postRequest(url, map, this, type);
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        // A reply without "code" or "hint" throws JSONException from getString; it is logged only,
        // so no message appears and the results stay as they were.
        try {
            JSONObject object = new JSONObject(result);
            if (object.getString("code").equals("40000")) {
                CommonUtil.Toast(context, object.getString("hint"));
                // The search view is refreshed only here, on success, and is not told which action
                // or row it concerned.
                mView.refreshData();
            } else {
                CommonUtil.Toast(context, object.getString("hint"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {

    }
}
