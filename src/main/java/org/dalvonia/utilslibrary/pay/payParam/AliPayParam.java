/*
 * Adds to the shared payment fields what an Alipay order carries: server address, seller, subject,
 * partner and signing key. Because it is a BasesClientParam, one instance carries both this
 * request data and the outcome fields such as paySuccess and orderId.
 */
package org.dalvonia.utilslibrary.pay.payParam;

/**
 * 支付宝下单参数
 */
public class AliPayParam extends BasesClientParam {
    private String serveUrl;
    private String seller;
    private String subject;
    private String partner;
    private String private_key;

    public String getServeUrl() {
        return serveUrl;
    }

    public void setServeUrl(String serveUrl) {
        this.serveUrl = serveUrl;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getPrivate_key() {
        return private_key;
    }

    public void setPrivate_key(String private_key) {
        this.private_key = private_key;
    }
}
