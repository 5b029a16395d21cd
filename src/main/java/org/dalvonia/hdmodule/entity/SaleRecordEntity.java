/*
 * Holds a code, a hint and a ListBean wrapping a list of order rows of three strings each; setters
 * store values unchanged, getters return them, and all fields start null.
 */
package org.dalvonia.hdmodule.entity;

import java.util.List;

/**
 * One page of sale records, under "list".
 */
public class SaleRecordEntity {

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
         * The list given to setOrderList is kept as that same object and returned by getOrderList,
         * so a caller appending rows through it changes this entity.
         */
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public static class OrderListBean {

            private String created_at;
            /**
             * Both this and commission are text; "20" + "3" gives "203", so any sum needs a parse
             * first.
             */
            private String pay_amount;
            private String commission;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getPay_amount() {
                return pay_amount;
            }

            public void setPay_amount(String pay_amount) {
                this.pay_amount = pay_amount;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }
        }
    }
}
