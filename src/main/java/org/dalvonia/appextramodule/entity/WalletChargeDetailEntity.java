/*
 * Holds a page of wallet records as a list of RechargeListBean rows inside ListBean, beside the
 * code and hint strings. Each row is four strings, so times and amounts arrive unparsed, and any
 * unset list or field reads back as null.
 */
package org.dalvonia.appextramodule.entity;

import java.util.List;

/**
 * One page of wallet records (recharges or spending), under "list".
 */
public class WalletChargeDetailEntity {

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
         * Stored by reference through the setter. It is null when never set, which differs from an
         * empty page, so callers should test for both.
         */
        private List<RechargeListBean> rechargeList;

        public List<RechargeListBean> getRechargeList() {
            return rechargeList;
        }

        public void setRechargeList(List<RechargeListBean> rechargeList) {
            this.rechargeList = rechargeList;
        }

        /**
         * One record row. recharge_money and give_money are separate strings, so any total shown
         * to the user must be summed by the caller after parsing both.
         */
        public static class RechargeListBean {

            private String type_title;
            private String time;
            private String recharge_money;
            private String give_money;

            public String getType_title() {
                return type_title;
            }

            public void setType_title(String type_title) {
                this.type_title = type_title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getRecharge_money() {
                return recharge_money;
            }

            public void setRecharge_money(String recharge_money) {
                this.recharge_money = recharge_money;
            }

            public String getGive_money() {
                return give_money;
            }

            public void setGive_money(String give_money) {
                this.give_money = give_money;
            }
        }
    }
}
