/*
 * Sends order actions for one view as POST requests keyed by the order number: refund approval
 * with or without a changed amount, delivery, remark, price change, close with a reason, and
 * reminder. Each action records its type and position in fields and passes type as the request
 * code, and the model itself is the callback for every request. onResponseSucceed shows the
 * server's hint whatever the code and calls refreshData on the OrderManageDetailView only when the
 * code is "40000".
 */
package org.dalvonia.merchantmodule.model;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.viewmodule.OrderManageDetailView;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderManageDetailModel implements HttpCallback {

    private Context context;
    private OrderManageDetailView mView;
    private int type;
    private int position;
    /**
     * Endpoint of the most recent action; each call overwrites it, as it does type and position.
     */
    private String url = "";

    public OrderManageDetailModel(Context context, OrderManageDetailView mView) {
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
        // type doubles as the request code handed to postRequest; only the order number is sent.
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
        // Same endpoint as agree; the added "refund_money" carries the amount as given, unparsed.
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
        // The remark text is sent under "remark" alongside the order number.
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
        // The new price is passed through as a string under "price".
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
        // The close reason travels as "reason".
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
        // Same one-field request as agree, posted to the reminder endpoint.
        this.type = type;
        this.position = position;
        url = "merchants_order/remind";
        Map<String, String> map = new HashMap<>();
        map.put("id", order_no);
        HttpFactory.createHttpRequest().postRequest(url, map, this, type);
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        // Both branches read "hint", so a reply missing "code" or "hint" makes getString throw
        // JSONException, which is only logged and leaves the view unchanged.
        try {
            JSONObject object = new JSONObject(result);
            if (object.getString("code").equals("40000")) {
                CommonUtil.Toast(context, object.getString("hint"));
                // refreshData is the only signal the view gets, and only on success; it carries no
                // type or position.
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
