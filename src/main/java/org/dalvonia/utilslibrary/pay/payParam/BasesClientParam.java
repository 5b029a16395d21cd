/*
 * Shared base of the per-channel payment parameters. It holds the outcome data that every channel
 * reports: method, order id, total price, logo, an out-trade number, a success flag and optional
 * share data. AliPayParam and WxPayParam add their own channel fields, so code that handles the
 * outcome can work with this type alone. Every field is null until set, except paySuccess, which
 * is false.
 */
package org.dalvonia.utilslibrary.pay.payParam;

/**
 * 支付结果回传的公共参数，支付完成后经 PayResultSubscribe 分发
 */
public class BasesClientParam {
    private String payWay;
    private String orderId;
    private String totalPrice;
    private String jumpLogo;
    /**
     * A separate field from orderId; the two are set independently and neither is derived from the
     * other.
     */
    private String outTradeNO;
    /**
     * Defaults to false, so a result whose flag is never set reads as an unsuccessful payment.
     */
    private boolean paySuccess;
    /**
     * Null unless the caller attaches share data.
     */
    private ShareData shareData;

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getJumpLogo() {
        return jumpLogo;
    }

    public void setJumpLogo(String jumpLogo) {
        this.jumpLogo = jumpLogo;
    }

    public String getOutTradeNO() {
        return outTradeNO;
    }

    public void setOutTradeNO(String outTradeNO) {
        this.outTradeNO = outTradeNO;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public ShareData getShareData() {
        return shareData;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    /**
     * 支付成功后分享用的数据
     */
    public static class ShareData {
        /**
         * ShareData holds the six values used for sharing after a successful payment, all as
         * Strings. Price and end time are not parsed here, so their format is whatever the sender
         * supplied.
         */
        private String shareTitle;
        private String sharePrice;
        private String shareFlag;
        private String shareImage;
        private String shareUrl;
        private String shareEndAt;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getSharePrice() {
            return sharePrice;
        }

        public void setSharePrice(String sharePrice) {
            this.sharePrice = sharePrice;
        }

        public String getShareFlag() {
            return shareFlag;
        }

        public void setShareFlag(String shareFlag) {
            this.shareFlag = shareFlag;
        }

        public String getShareImage() {
            return shareImage;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareEndAt() {
            return shareEndAt;
        }

        public void setShareEndAt(String shareEndAt) {
            this.shareEndAt = shareEndAt;
        }
    }
}
