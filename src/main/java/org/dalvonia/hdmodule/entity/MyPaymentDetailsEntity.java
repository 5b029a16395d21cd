/*
 * Holds a code, a hint and a ListBean whose only content is a list of commission records of four
 * strings each. The setters store what they get and the getters return it unchanged, with every
 * field null until set.
 */
package org.dalvonia.hdmodule.entity;

import java.util.List;

/**
 * One page of commission records, under "list".
 */
public class MyPaymentDetailsEntity {

    private String code;
    private String hint;
    /**
     * Null when never set, so getList().getCommissionList() needs a null check at each step.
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
         * Stored by reference: the list passed to setCommissionList is the one getCommissionList
         * returns, so changes made through either show up in both.
         */
        private List<CommissionListBean> commissionList;

        public List<CommissionListBean> getCommissionList() {
            return commissionList;
        }

        public void setCommissionList(List<CommissionListBean> commissionList) {
            this.commissionList = commissionList;
        }

        public static class CommissionListBean {

            private String title;
            private String name;
            /**
             * Text rather than a number, so "1.50" and "2" joined with + give "1.502", not a sum;
             * a caller must parse it first.
             */
            private String commission;
            private String created_at;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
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
