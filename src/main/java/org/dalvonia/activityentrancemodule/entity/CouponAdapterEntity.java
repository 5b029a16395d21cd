/*
 * Holds a code and a hint at the top, plus one nested ListBean with a coupon status and content.
 * Each value is a mutable string that is set and read through plain accessors, with no checks.
 */
package org.dalvonia.activityentrancemodule.entity;

/**
 * The reply to claiming a coupon: its new status and a message.
 */
public class CouponAdapterEntity {

    private String code;
    private String hint;
    /**
     * Stays null until setList is called, so getList().getCoupon_status() on an unfilled reply
     * throws NullPointerException.
     */
    private ListBean list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Held as text rather than a number or enum, so callers compare it as a string.
         */
        private String coupon_status;
        private String content;

        public String getCoupon_status() {
            return coupon_status;
        }

        public void setCoupon_status(String coupon_status) {
            this.coupon_status = coupon_status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
