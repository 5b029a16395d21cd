/*
 * Drives one payment round trip: a PayWayDialog lets the user pick a method, the pick is posted to
 * the server with a payment_type equal to the method id, and the HTTP callback routes the reply by
 * that same id used as the request flag. Balance replies (3) become a BasesClientParam dispatched
 * straight to PayResultSubscribe, while WeChat (1) and Alipay (2) replies are parsed into SDK
 * parameters and handed to RealPay, which reports later through the same subscriber. The
 * constructor registers the caller's callback in that shared singleton, and mRequestProgress is
 * shown when a request starts and dismissed when its reply or failure arrives.
 */
package org.dalvonia.utilslibrary.pay;

import android.app.ProgressDialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.HttpRequestStrategy;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.pay.entity.AliPayEntity;
import org.dalvonia.utilslibrary.pay.entity.WeiXinEntity;
import org.dalvonia.utilslibrary.pay.payParam.AliPayParam;
import org.dalvonia.utilslibrary.pay.payParam.BasesClientParam;
import org.dalvonia.utilslibrary.pay.payParam.WxPayParam;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 支付
 */
public class PayUtils implements HttpCallback {
    private Context mContext;
    private HttpRequestStrategy mHttpRequest;
    private RealPay realPay;
    /**
     * Copied into every result param as its pay way; the value "walletCharge" also makes
     * callAliPay skip the jump and share fields.
     */
    private String payType;
    /**
     * Reassigned on every request, so the response callbacks dismiss whichever dialog the most
     * recent request showed.
     */
    private ProgressDialog mRequestProgress;

    public PayUtils(Context mContext, String payType, PayResultCallback callback) {
        this.mContext = mContext;
        this.payType = payType;
        this.realPay = new RealPay(this.mContext);
        mHttpRequest = HttpFactory.createHttpRequest();

        // Registration happens at construction, so the latest PayUtils built owns the single
        // subscriber slot until unregister is called.
        checkCallback(callback);
    }

    /* 反注册*/
    public void unregister() {
        // Clears the shared slot whichever instance registered it, so RealPay results arriving
        // afterwards are dropped by the dispatcher.
        PayResultSubscribe.getInstance().unregister();

    }

    /* 初始化订单支付*/
    public void initDetermineOrder(String payData, String outTradeNo, final String url) {
        // Opens the method picker for an existing order; the dialog shows itself inside init, and
        // the listener set afterwards still works because it is read only when confirm is tapped.
        PayWayDialog payWayDialog = new PayWayDialog(mContext);
        final PayClientParam payClientParam = new PayClientParam();
        payClientParam.setPayData(payData);
        payClientParam.setOutTradeNo(outTradeNo);
        payClientParam.setUrl(url);
        payWayDialog.init(payClientParam);
        payWayDialog.setOnOkClickListener(new PayWayDialog.OnOkClickListener() {

            @Override
            public void onOkClick(final PayClientParam payClientParam) {
                payDetermineOrder(payClientParam);
            }
        });
    }

    private void payDetermineOrder(PayClientParam payClientParam) {
        // Indeterminate false and cancelable true, so the user can back out of the spinner while
        // the request runs.
        mRequestProgress = ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading), false,
                true);

        Map<String, String> params = new HashMap<>();
        params.put("pay_type", "1");
        String payUrl = payClientParam.getUrl();
        String outTradeNO = payClientParam.getOutTradeNo();
        String payID = payClientParam.getPayId();
        // The endpoint decides the key name: a url containing "pending_pay", for example
        // "order/pending_pay", sends the trade number as order_id, and any other url sends it as
        // outTradeNo.
        String orderId = payUrl.contains("pending_pay") ? "order_id" : "outTradeNo";
        params.put(orderId, outTradeNO);
        // Each supported id is sent both as payment_type and as the request flag, so id "2" posts
        // payment_type=2 with flag 2 and its reply goes to callAliPay.
        if (payID.equals("3")) {  //余额支付
            params.put("payment_type", "3");
            mHttpRequest.postRequest(payUrl, params, PayUtils.this, 3);
        } else if (payID.equals("1")) {  //微信支付
            params.put("payment_type", "1");
            mHttpRequest.postRequest(payUrl, params, PayUtils.this, 1);
        } else if (payID.equals("2")) {  //支付宝支付
            params.put("payment_type", "2");
            mHttpRequest.postRequest(payUrl, params, PayUtils.this, 2);
        } else if (payID.equals("5")) {
            params.put("payment_type", "5");
            mHttpRequest.postRequest(payUrl, params, PayUtils.this, 5);
        } else {
            // An unknown id sends no request, so the progress dialog shown above is closed here
            // instead of by a callback.
            mRequestProgress.dismiss();
        }
    }

    /* 初始化支付框的参数*/
    public void initCharge(String payData, String money) {
        // Same picker flow as initDetermineOrder but for a wallet top-up, where the chosen method
        // leads to payCharge with the given money.
        PayWayDialog payWayDialog = new PayWayDialog(mContext);
        final PayClientParam payClientParam = new PayClientParam();
        payClientParam.setPayData(payData);
        payClientParam.setMoney(money);
        payWayDialog.init(payClientParam);
        payWayDialog.setOnOkClickListener(new PayWayDialog.OnOkClickListener() {

            @Override
            public void onOkClick(final PayClientParam payClientParam) {
                PayUtils.this.payCharge(payClientParam);
            }
        });
    }

    /* 购买充值*/
    public void payPurchasingTopUp(String money, String payId, String url) {
        // Top-up without the picker: the caller supplies the method id and url directly, and
        // unlike payCharge this path also sends pay_type=1.
        Map<String, String> params = new HashMap<>();
        params.put("money", money); //充值的金额
        params.put("source_type", "1");
        params.put("pay_type", "1");
        payCommCharge(payId, url, params);
    }

    /* 支付,充值公共的网络请求*/
    private void payCommCharge(String payId, String url, Map<String, String> params) {
        // Balance, WeChat and Alipay are the only ids handled here; id "5", accepted by
        // payDetermineOrder, falls to the else branch.
        mRequestProgress = ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading), false,
                true);

        if (payId.equals("3")) {  //余额支付
            params.put("payment_type", "3");
            mHttpRequest.postRequest(url, params, PayUtils.this, 3);
        } else if (payId.equals("1")) {  //微信支付
            params.put("payment_type", "1");
            mHttpRequest.postRequest(url, params, PayUtils.this, 1);
        } else if (payId.equals("2")) {  //支付宝支付
            params.put("payment_type", "2");
            mHttpRequest.postRequest(url, params, PayUtils.this, 2);
        } else {
            // No request means no callback, so the dialog is closed here or it would stay until
            // the user cancels it.
            mRequestProgress.dismiss();
        }
    }

    /* 这里只用于充值，体现为单独方法*/
    private void payCharge(PayClientParam payClientParam) {
        // Always posts to the relative path "wallet/recharge" and sends no pay_type, unlike
        // payPurchasingTopUp.
        Map<String, String> params = new HashMap<>();
        params.put("money", payClientParam.getMoney()); //充值的金额
        params.put("source_type", "1");
        // payCommCharge shows the progress dialog itself
        payCommCharge(payClientParam.getPayId(), "wallet/recharge", params);
    }

    @Override
    public void onResponseSucceed(String result, int flag) {
        // The null check covers a reply arriving before any request method on this instance showed
        // a dialog, and isShowing skips one the user already cancelled.
        if (mRequestProgress != null && mRequestProgress.isShowing()) {
            mRequestProgress.dismiss();
        }
        // The flag is the payment id passed to postRequest; any other flag, such as 5, only closes
        // the dialog here.
        if (flag == 3) { // 余额
            initYue(result);
        } else if (flag == 1) {  // 微信
            callWx(result);
        } else if (flag == 2) {  // 阿里
            callAliPay(result);
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int flag) {
        // Failures only close the dialog; no result is dispatched to the subscriber.
        if (mRequestProgress != null && mRequestProgress.isShowing()) {
            mRequestProgress.dismiss();
        }

    }

    /*支付宝回调*/
    public void callAliPay(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code "40000" starts the SDK; any other code shows the server's hint text as a
            // toast and nothing is dispatched.
            String code = jsonObject.optString("code");
            if (code.equals("40000")) {

                // fastjson maps the same text onto AliPayEntity for the nested list.pay_param
                // fields, while jsonObject1 reads the loose list fields with org.json.
                AliPayEntity aliPayEntity = JSON.parseObject(result, AliPayEntity.class);
                JSONObject jsonObject1 = jsonObject.optJSONObject("list");

                AliPayParam aliPayParam = new AliPayParam();
                aliPayParam.setPayWay(payType);
                aliPayParam.setOrderId(aliPayEntity.getList().getPay_param().getOrder_id());
                aliPayParam.setTotalPrice(aliPayEntity.getList().getPay_param().getOrder_total_price());
                aliPayParam.setServeUrl(aliPayEntity.getList().getPay_param().getNotify_url());
                aliPayParam.setSeller(aliPayEntity.getList().getPay_param().getAccount());
                aliPayParam.setSubject(aliPayEntity.getList().getPay_param().getProduct_title());
                aliPayParam.setPartner(aliPayEntity.getList().getPay_param().getAlipay_id());
                aliPayParam.setPrivate_key(aliPayEntity.getList().getPay_param().getPrivate_key());
                // For payType "walletCharge" the AliPayParam keeps only the pay_param fields set
                // above; jump, trade number and share data are left unset.
                if (!"walletCharge".equals(payType)) {
                    try {
                        aliPayParam.setJumpLogo(jsonObject1.optString("jumpLogo"));
                        aliPayParam.setOutTradeNO(jsonObject1.optString("out_trade_no"));

                        BasesClientParam.ShareData share = new BasesClientParam.ShareData();
                        share.setShareTitle(jsonObject1.optString("short_title"));
                        share.setSharePrice(jsonObject1.optString("price"));
                        share.setShareFlag(jsonObject1.optString("share_flag"));
                        share.setShareImage(jsonObject1.optString("share_img"));
                        share.setShareUrl(jsonObject1.optString("share_url"));
                        // getString throws when end_at is absent, and the empty catch below then
                        // leaves ShareData unset while the fields set before it are kept; the
                        // payment still starts.
                        share.setShareEndAt(jsonObject1.getString("end_at"));
                        aliPayParam.setShareData(share);
                    } catch (JSONException e) {
                    }
                }
                // Hands off to RealPay, which signs the order and reports the outcome later
                // through PayResultSubscribe.
                realPay.startAliPay(aliPayParam);

            } else {
                CommonUtil.Toast(mContext, jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*微信请求回调*/
    public void callWx(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);

            JSONObject jsonObject1 = jsonObject.optJSONObject("list");
            String code = jsonObject.optString("code");
            if (code.equals("40000")) {
                WeiXinEntity weiXinEntity = JSON.parseObject(result, WeiXinEntity.class);

                WxPayParam wxPayParam = new WxPayParam();
                wxPayParam.setPayWay(payType);
                wxPayParam.setAppId(weiXinEntity.getList().getPay_param().getAppid());
                wxPayParam.setPartnerId(weiXinEntity.getList().getPay_param().getPartnerid());
                wxPayParam.setPrepayId(weiXinEntity.getList().getPay_param().getPrepayid());
                wxPayParam.setSign(weiXinEntity.getList().getPay_param().getSign());
                wxPayParam.setNonceStr(weiXinEntity.getList().getPay_param().getNoncestr());
                wxPayParam.setTimeStamp(weiXinEntity.getList().getPay_param().getTimestamp());
                // Unlike callAliPay, these order extras are read for every payType, wallet top-ups
                // included.
                try {
                    wxPayParam.setJumpLogo(jsonObject1.optString("jumpLogo"));
                    wxPayParam.setOrderId(jsonObject1.optString("orderId"));
                    wxPayParam.setTotalPrice(jsonObject1.optString("order_total_price"));
                    // getString here means a missing out_trade_no skips the remaining fields and
                    // the ShareData, while jumpLogo, orderId and total price set above are kept.
                    wxPayParam.setOutTradeNO(jsonObject1.getString("out_trade_no"));

                    BasesClientParam.ShareData share = new BasesClientParam.ShareData();
                    share.setShareTitle(jsonObject1.optString("short_title"));
                    share.setSharePrice(jsonObject1.optString("price"));
                    share.setShareFlag(jsonObject1.optString("share_flag"));
                    share.setShareImage(jsonObject1.optString("share_img"));
                    share.setShareUrl(jsonObject1.optString("share_url"));
                    share.setShareEndAt(jsonObject1.getString("end_at"));
                    wxPayParam.setShareData(share);
                } catch (JSONException e) {
                }
                // Runs even when the extras block failed, since the inner catch swallows its
                // JSONException.
                realPay.startWxPay(wxPayParam);
            } else {
                CommonUtil.Toast(mContext, jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*注册*/
    private void checkCallback(final PayResultCallback callback) {
        // Replaces any callback registered earlier, as PayResultSubscribe holds only one.
        PayResultSubscribe.getInstance().register(callback);
    }

    /*余额支付回调*/
    public void initYue(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);

            JSONObject jsonObjectList = jsonObject.optJSONObject("list");
            String code = jsonObject.optString("code");
            // A code other than "40000" is still dispatched, with paySuccess false, so the
            // subscriber sees balance failures too.
            boolean paySuccess = code.equals("40000");

            BasesClientParam basesClientParam = new BasesClientParam();
            basesClientParam.setPayWay(payType);
            // optString yields an empty string for a missing key, so absent fields arrive empty
            // rather than null.
            basesClientParam.setOrderId(jsonObjectList.optString("orderId"));
            basesClientParam.setTotalPrice(jsonObjectList.optString("order_total_price"));
            basesClientParam.setJumpLogo(jsonObjectList.optString("jumpLogo"));
            basesClientParam.setOutTradeNO(jsonObjectList.optString("out_trade_no"));
            basesClientParam.setPaySuccess(paySuccess);

            BasesClientParam.ShareData share = new BasesClientParam.ShareData();
            share.setShareTitle(jsonObjectList.optString("short_title"));
            share.setSharePrice(jsonObjectList.optString("price"));
            share.setShareFlag(jsonObjectList.optString("share_flag"));
            share.setShareImage(jsonObjectList.optString("share_img"));
            share.setShareUrl(jsonObjectList.optString("share_url"));
            // getString throws on a missing end_at, which jumps to the outer catch, so no result
            // at all is dispatched for this reply.
            share.setShareEndAt(jsonObjectList.getString("end_at"));
            basesClientParam.setShareData(share);
            // Balance payments finish here synchronously; no SDK step follows.
            PayResultSubscribe.getInstance().dispatcher(basesClientParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
