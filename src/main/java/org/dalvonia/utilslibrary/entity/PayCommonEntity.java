/*
 * Holds one payment option as four string fields with plain getters and setters, and nothing
 * checks or converts the values.
 */
package org.dalvonia.utilslibrary.entity;

/**
 * 一种支付方式：id("1" 微信，"2" 支付宝，"3" 余额)、名称、图标、是否默认
 */
public class PayCommonEntity {
    private String payment_id;
    private String payment_title;
    private String payment_icon;
    /**
     * Kept as a string like the other fields, so callers compare it as text rather than as a
     * boolean.
     */
    private String is_default;

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getPayment_title() {
        return payment_title;
    }

    public void setPayment_title(String payment_title) {
        this.payment_title = payment_title;
    }

    public String getPayment_icon() {
        return payment_icon;
    }

    public void setPayment_icon(String payment_icon) {
        this.payment_icon = payment_icon;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
