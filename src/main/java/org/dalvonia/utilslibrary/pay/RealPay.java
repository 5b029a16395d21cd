/*
 * Launches the WeChat or Alipay SDK with parameters prepared by PayUtils. For WeChat, startWxPay
 * builds a PayReq and sends it, and no result is handled in this class. For Alipay, startAliPay
 * stores the param in mPayClientData, builds and RSA-signs an order string and calls payV2 on a
 * new thread; the result map comes back through mHandler, which marks the stored param successful
 * or not and dispatches it to PayResultSubscribe.
 */
package org.dalvonia.utilslibrary.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.utilslibrary.pay.alipaysdk.PayResult;
import org.dalvonia.utilslibrary.pay.alipaysdk.SignUtils;
import org.dalvonia.utilslibrary.pay.payParam.AliPayParam;
import org.dalvonia.utilslibrary.pay.payParam.BasesClientParam;
import org.dalvonia.utilslibrary.pay.payParam.WxPayParam;

class RealPay {


    private Context mContext;
    /**
     * Holds the param of the most recent startAliPay; the handler reports this object, so a second
     * call before the first result arrives replaces what gets reported.
     */
    private BasesClientParam mPayClientData;

    public RealPay(Context mContext) {
        this.mContext = mContext;
    }

    private IWXAPI mWxApi;

    void startWxPay(WxPayParam clientParam) {
        String weixinAppId = clientParam.getAppId();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(mContext, weixinAppId, false);
        // 将该app注册到微信
        mWxApi.registerApp(weixinAppId);

        PayReq req = new PayReq();
        req.appId = weixinAppId;
        req.partnerId = clientParam.getPartnerId();
        req.prepayId = clientParam.getPrepayId();
        req.nonceStr = clientParam.getNonceStr();
        req.timeStamp = clientParam.getTimeStamp();
        // packageValue is the fixed "Sign=WXPay"; the other fields come unchanged from the
        // server's pay_param.
        req.packageValue = "Sign=WXPay";
        req.sign = clientParam.getSign();
        // The whole param, share data included, is serialised as JSON into extData so it travels
        // with the request.
        req.extData = JSON.toJSONString(clientParam);
        mWxApi.sendReq(req);
    }
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Logger.e("11111----"+msg.obj);
                    Logger.e("22222----"+payResult);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mPayClientData.setPaySuccess(true);
                    } else {
                        // “8000”代表支付结果还在等待确认，同样按未成功处理
                        if (TextUtils.equals(resultStatus, "8000")) {
                            mPayClientData.setPaySuccess(false);
                        } else {
                            // 其他值判断为支付失败
                            mPayClientData.setPaySuccess(false);
                        }

                    }
                    PayResultSubscribe.getInstance().dispatcher(mPayClientData);
                    break;
                default:
                    break;
            }
        }

    };

    private String sign(String content, String key) {
        return SignUtils.sign(content, key);

    }

    void startAliPay(final AliPayParam aliPayParam) {

        // Stored before the pay thread starts so the handler finds it when the result arrives.
        this.mPayClientData = aliPayParam;
        // 订单
        String orderInfo = getOrderInfo(aliPayParam.getPartner(), aliPayParam.getSeller(), aliPayParam.getSubject(), aliPayParam.getOrderId(), aliPayParam.getTotalPrice(),

                aliPayParam.getServeUrl());
        // 对订单做RSA 签名
        String sign = sign(orderInfo, aliPayParam.getPrivate_key());
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
        Logger.e("000---" + payInfo);
        // Inside run, mContext is cast to Activity for PayTask, so startAliPay needs an Activity
        // context; payV2 blocks until the SDK returns its result, and the map is posted to
        // mHandler with what set to SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask((Activity) mContext);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /* 生成支付的订单信息
     * partener 合作者身份ID
     * sellerId 卖家支付宝账号
     * goodsName 用于支付的商品名称
     * orderId 订单号
     * price 商品的价格
     * callbackUrl 异步通知地址
     *
     * */
    private String getOrderInfo(String partener, String sellerId, String goodsName, String orderId,
                                String price, String callbackUrl) {
        // 签约合作者身份ID

        String orderInfo = "partner=" + "\"" + partener + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + sellerId + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + orderId + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + goodsName + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + orderId + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + callbackUrl + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=" + "\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=" + "\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=" + "\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=" + "\"m.alipay.com\"";

        // Every value is wrapped in double quotes and body repeats the order id; the string is
        // signed exactly as built, so any change to field order or quoting changes the signature.
        return orderInfo;
    }

    /* 签名类型*/
    public String getSignType() {
        // Appended after the signature in payInfo, so it is not part of the signed text.
        return "sign_type=\"RSA\"";
    }

}
