/*
 * Carries a parcel-tracking response as plain data: a code and a hint wrap a ListBean that holds
 * one ExpressInfoBean summary and an express_list of ExpressListBean steps. No method orders,
 * filters or checks anything. The steps stay in the order the list was filled, and every String,
 * time included, is kept unparsed. All fields start null.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * The carrier, number, status and tracking steps of a parcel.
 */
public class LogisticsEntity {

    private String code;
    private String hint;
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
         * The summary of the parcel; it stays null if never set, so check it before reading name,
         * number or status.
         */
        private ExpressInfoBean express_info;
        /**
         * Steps are kept in list order as given; nothing here sorts them by time or removes
         * repeats.
         */
        private List<ExpressListBean> express_list;

        public ExpressInfoBean getExpress_info() {
            return express_info;
        }

        public void setExpress_info(ExpressInfoBean express_info) {
            this.express_info = express_info;
        }

        public List<ExpressListBean> getExpress_list() {
            return express_list;
        }

        public void setExpress_list(List<ExpressListBean> express_list) {
            this.express_list = express_list;
        }

        public static class ExpressInfoBean {

            private String express_name;
            private String express_no;
            /**
             * Free text held as a String; no set of allowed status values is defined or enforced
             * here.
             */
            private String express_status;

            public String getExpress_name() {
                return express_name;
            }

            public void setExpress_name(String express_name) {
                this.express_name = express_name;
            }

            public String getExpress_no() {
                return express_no;
            }

            public void setExpress_no(String express_no) {
                this.express_no = express_no;
            }

            public String getExpress_status() {
                return express_status;
            }

            public void setExpress_status(String express_status) {
                this.express_status = express_status;
            }
        }

        public static class ExpressListBean {

            private String context;
            /**
             * Time is text, so sorting or comparing steps needs parsing by the caller; the code
             * here never touches list order.
             */
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
