/*
 * Maps one withdrawal-info response into mutable beans. code and hint sit at the top. Under list
 * are a commission amount and a url as text, plus two nested objects: wx with wxInfo and
 * description, and alipay with truename, account and description. Every value is a String, and the
 * accessors only store and return it.
 */
package org.dalvonia.hdmodule.entity;

/**
 * The withdrawable commission, help link and the WeChat and Alipay withdrawal details, under "list".
 */
public class WithdrawInfoEntity {

    private String code;
    private String hint;
    /**
     * Null when the response carries no list object; check it before reading commission or either
     * nested object.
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
         * commission and url are kept as text. A caller that compares commission with an entered
         * amount must parse it first.
         */
        private String commission;
        private String url;
        /**
         * wx and alipay are independent objects. Either one is null when its key is missing, so
         * each must be checked on its own before its fields are read.
         */
        private WxBean wx;
        private AlipayBean alipay;

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public WxBean getWx() {
            return wx;
        }

        public void setWx(WxBean wx) {
            this.wx = wx;
        }

        public AlipayBean getAlipay() {
            return alipay;
        }

        public void setAlipay(AlipayBean alipay) {
            this.alipay = alipay;
        }

        public static class WxBean {

            private String wxInfo;
            private String description;

            public String getWxInfo() {
                return wxInfo;
            }

            public void setWxInfo(String wxInfo) {
                this.wxInfo = wxInfo;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        public static class AlipayBean {

            /**
             * truename and account are stored exactly as given; nothing here validates or
             * reformats them.
             */
            private String truename;
            private String account;
            private String description;

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
