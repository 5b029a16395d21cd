/*
 * Mirrors the JSON that an Alipay order request returns, nested as list and then pay_param, with
 * field names matching the JSON keys as they stand. Reaching the payment data means walking
 * getList().getPay_param(), so code that reads it has to go through both levels.
 */
package org.dalvonia.utilslibrary.pay.entity;

/**
 * 支付宝下单接口的返回
 */
public class AliPayEntity {
    /**
     * Top-level object; it stays null until set.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Middle level that holds only the pay_param object.
     */
    public static class ListBean {
        private PayParamBean pay_param;

        public PayParamBean getPay_param() {
            return pay_param;
        }

        public void setPay_param(PayParamBean pay_param) {
            this.pay_param = pay_param;
        }

        /**
         * Order id, total price, notify address, account, product title, app id and signing key,
         * each kept as a String exactly as received.
         */
        public static class PayParamBean {
            private String order_id;
            /**
             * The amount arrives as text and nothing here parses or checks it.
             */
            private String order_total_price;
            private String notify_url;
            private String account;
            private String product_title;
            private String alipay_id;
            private String private_key;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_total_price() {
                return order_total_price;
            }

            public void setOrder_total_price(String order_total_price) {
                this.order_total_price = order_total_price;
            }

            public String getNotify_url() {
                return notify_url;
            }

            public void setNotify_url(String notify_url) {
                this.notify_url = notify_url;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getAlipay_id() {
                return alipay_id;
            }

            public void setAlipay_id(String alipay_id) {
                this.alipay_id = alipay_id;
            }

            public String getPrivate_key() {
                return private_key;
            }

            public void setPrivate_key(String private_key) {
                this.private_key = private_key;
            }
        }
    }
}
