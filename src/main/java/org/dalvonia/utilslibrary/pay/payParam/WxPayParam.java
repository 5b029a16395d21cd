/*
 * Adds to the shared payment fields the six values a WeiXin pay request carries: app id, partner
 * id, prepay id, signature, nonce and timestamp. All six are Strings, so the timestamp is passed
 * on as text. They correspond one to one with the pay_param fields of WeiXinEntity.
 */
package org.dalvonia.utilslibrary.pay.payParam;

/**
 * 微信支付请求参数
 */
public class WxPayParam extends BasesClientParam {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String sign;
    private String nonceStr;
    private String timeStamp;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
