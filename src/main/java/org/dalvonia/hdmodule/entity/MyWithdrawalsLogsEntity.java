/*
 * Holds a code, a hint and a ListBean with two lists, commission_info and withdrawals_list, whose
 * entries are plain strings. Values pass in through setters and out through getters unchanged;
 * nothing computes totals from the rows, and every field starts null.
 */
package org.dalvonia.hdmodule.entity;

import java.util.List;

/**
 * The withdrawal totals and one page of withdrawal records, under "list".
 */
public class MyWithdrawalsLogsEntity {

    private String code;
    private String hint;
    /**
     * Null until set, and each of its two lists may also be null separately.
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
         * A list even though each entry holds only money; the code fixes no count, so readers must
         * handle zero or several entries.
         */
        private List<CommissionInfoBean> commission_info;
        private List<WithdrawalsListBean> withdrawals_list;

        public List<CommissionInfoBean> getCommission_info() {
            return commission_info;
        }

        public void setCommission_info(List<CommissionInfoBean> commission_info) {
            this.commission_info = commission_info;
        }

        public List<WithdrawalsListBean> getWithdrawals_list() {
            return withdrawals_list;
        }

        public void setWithdrawals_list(List<WithdrawalsListBean> withdrawals_list) {
            this.withdrawals_list = withdrawals_list;
        }

        public static class CommissionInfoBean {

            /**
             * Text, so a caller wanting a number parses it, and must handle null when the field
             * was never set.
             */
            private String money;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        /**
         * Its four fields are independent strings; nothing ties status to remark or checks status
         * against any set of values.
         */
        public static class WithdrawalsListBean {

            private String commission;
            private String status;
            private String remark;
            private String created_at;

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
