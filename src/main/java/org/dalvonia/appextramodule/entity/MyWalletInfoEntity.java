/*
 * Models wallet data: a balance, a list of payment methods and an activity block holding recharge
 * rules, as strings or lists of nested beans. ListBean ties the three together, and
 * ActivityInfoBean owns the RechargeRulesListBean pairs. Nothing computes or checks anything, so
 * amounts stay as text, and every unset field, list or nested object reads back as null.
 */
package org.dalvonia.appextramodule.entity;

import java.util.List;

/**
 * The wallet: balance, payment methods and the recharge activity with its rules, under "list".
 */
public class MyWalletInfoEntity {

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
         * An amount held as text. Convert it, for example with new BigDecimal(balance), before
         * comparing or adding, and handle null or non-numeric input at that point.
         */
        private String balance;
        /**
         * The setter stores the given list by reference. An absent list is null, not empty, so
         * loop over it only after a null check.
         */
        private List<PaymentListBean> payment_list;
        private ActivityInfoBean activityInfo;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PaymentListBean> payment_list) {
            this.payment_list = payment_list;
        }

        public ActivityInfoBean getActivityInfo() {
            return activityInfo;
        }

        public void setActivityInfo(ActivityInfoBean activityInfo) {
            this.activityInfo = activityInfo;
        }

        /**
         * One payment choice. is_default is a string, so code that picks the default has to
         * compare text, and nothing here stops several entries, or none, from being marked
         * default.
         */
        public static class PaymentListBean {

            private String payment_id;
            private String payment_title;
            private String payment_icon;
            private String is_default;

            public String getPayment_id() {
                return payment_id;
            }

            public void setPayment_id(String payment_id) {
                this.payment_id = payment_id;
            }

            public String getPayment_title() {
                return payment_title;
            }

            public void setPayment_title(String payment_title) {
                this.payment_title = payment_title;
            }

            public String getPayment_icon() {
                return payment_icon;
            }

            public void setPayment_icon(String payment_icon) {
                this.payment_icon = payment_icon;
            }

            public String getIs_default() {
                return is_default;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }
        }

        /**
         * Holds the activity details plus the tiers in recharge_rules_list. The tip, limit and
         * content fields are free text that this class does not parse.
         */
        public static class ActivityInfoBean {

            private String rule;
            private String content;
            private String recharge_tip;
            /**
             * Kept as text like the amounts, so any check of a recharge amount against this limit
             * has to parse it first.
             */
            private String recharge_limit;
            private List<RechargeRulesListBean> recharge_rules_list;

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getRecharge_tip() {
                return recharge_tip;
            }

            public void setRecharge_tip(String recharge_tip) {
                this.recharge_tip = recharge_tip;
            }

            public String getRecharge_limit() {
                return recharge_limit;
            }

            public void setRecharge_limit(String recharge_limit) {
                this.recharge_limit = recharge_limit;
            }

            public List<RechargeRulesListBean> getRecharge_rules_list() {
                return recharge_rules_list;
            }

            public void setRecharge_rules_list(List<RechargeRulesListBean> recharge_rules_list) {
                this.recharge_rules_list = recharge_rules_list;
            }

            /**
             * One bonus tier, pairing an amount to reach with an amount given, both as strings.
             * The list keeps whatever order it was filled in. Finding the tier that applies to a
             * recharge therefore means parsing reach_money for each entry and choosing among them.
             */
            public static class RechargeRulesListBean {

                private String reach_money;
                private String give_money;

                public String getReach_money() {
                    return reach_money;
                }

                public void setReach_money(String reach_money) {
                    this.reach_money = reach_money;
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
}
