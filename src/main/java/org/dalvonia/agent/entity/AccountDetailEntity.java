/*
 * Models a server reply carrying a status code, a hint and a ListBean, which pairs a DataBean of
 * recharge and expenditure totals with a list of BalanceBean records. All amounts, statuses and
 * times are Strings, so sums or comparisons need parsing first. Fields are plain storage, with no
 * validation or copying, and each reads null until set.
 */
package org.dalvonia.agent.entity;

import java.util.List;

/**
 * One page of the agent's account records, with recharge and expenditure totals.
 */
public class AccountDetailEntity {

    /**
     * Status code of the whole reply, separate from the status of each record.
     */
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
         * One totals object beside the record list; either can be null independently.
         */
        private DataBean data;
        private List<BalanceBean> balance;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public List<BalanceBean> getBalance() {
            return balance;
        }

        public void setBalance(List<BalanceBean> balance) {
            this.balance = balance;
        }

        public static class DataBean {

            private String recharge;
            /**
             * Kept as text like recharge, so no rounding or scale is applied here.
             */
            private String expenditure;

            public String getRecharge() {
                return recharge;
            }

            public void setRecharge(String recharge) {
                this.recharge = recharge;
            }

            public String getExpenditure() {
                return expenditure;
            }

            public void setExpenditure(String expenditure) {
                this.expenditure = expenditure;
            }
        }

        public static class BalanceBean {

            /**
             * Each record carries both a text description and a separate status value. The two are
             * set independently, and nothing here keeps them consistent.
             */
            private String type_desc;
            private String created_at;
            /**
             * Stored as given; nothing here derives it from other fields.
             */
            private String symbol_desc;
            private String status_desc;
            private String status;

            public String getType_desc() {
                return type_desc;
            }

            public void setType_desc(String type_desc) {
                this.type_desc = type_desc;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getSymbol_desc() {
                return symbol_desc;
            }

            public void setSymbol_desc(String symbol_desc) {
                this.symbol_desc = symbol_desc;
            }

            public String getStatus_desc() {
                return status_desc;
            }

            public void setStatus_desc(String status_desc) {
                this.status_desc = status_desc;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
