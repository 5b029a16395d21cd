/*
 * Plain holder of the values a payment-method dialog needs: the available methods as JSON text,
 * the order number, the payment request address, the amount and the chosen method id. Every field
 * is a String that is set and read without checks, so the amount travels as text.
 */
package org.dalvonia.utilslibrary.pay;

/**
 * 支付方式弹框的参数：可选支付方式(JSON)、订单号、支付接口、充值金额及选中的支付方式
 */
public class PayClientParam {
    private String payData;
    private String outTradeNo;
    private String url;
    private String money;
    private String payId;

    public String getPayData() {
        return payData;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }
}
