/*
 * Mirrors the JSON that a WeiXin order request returns, with the same list and then pay_param
 * nesting and field names matching the JSON keys. The six inner fields match WxPayParam's six
 * camel-case fields by name when case is ignored, so copying across takes one setter call per
 * field.
 */
package org.dalvonia.utilslibrary.pay.entity;

/**
 * 微信下单接口的返回
 */
public class WeiXinEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Middle level that holds only pay_param.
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
         * Every value, the timestamp included, is kept as a String, so no number conversion
         * happens here.
         */
        public static class PayParamBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String sign;
            private String noncestr;
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
