/*
 * Models the balance that can be withdrawn and the accounts it can go to: code, hint and a
 * ListBean whose single AccountInfoBean holds the amount, three single accounts and a list of bank
 * accounts. The three single accounts, AlipayBean, HandWxBean and SelfWxBean, carry the same id,
 * truename and account strings but are separate types, so code cannot handle them through one
 * shared type. Every accessor only reads or writes its field, with no checks.
 */
package org.dalvonia.merchantmodule.entity;

import java.util.List;

/**
 * The balance that can be withdrawn and the accounts it can go to.
 */
public class WithDrawalsEntity {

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
         * Null until set, so a reader must check it before reaching the amount or any account.
         */
        private AccountInfoBean account_info;

        public AccountInfoBean getAccount_info() {
            return account_info;
        }

        public void setAccount_info(AccountInfoBean account_info) {
            this.account_info = account_info;
        }

        public static class AccountInfoBean {

            /**
             * The amount is text; a value such as "100.00" must be parsed before it is compared
             * with a requested sum, and the class never checks that it parses.
             */
            private String withdrawals_money;
            /**
             * Each single account is its own nullable field; one being null says nothing about the
             * others.
             */
            private AlipayBean alipay;
            private HandWxBean hand_wx;
            private SelfWxBean self_wx;
            /**
             * Unlike the single accounts above, bank accounts come as a list, which may be null,
             * empty or hold several entries.
             */
            private List<BankListBean> bank_list;

            public String getWithdrawals_money() {
                return withdrawals_money;
            }

            public void setWithdrawals_money(String withdrawals_money) {
                this.withdrawals_money = withdrawals_money;
            }

            public AlipayBean getAlipay() {
                return alipay;
            }

            public void setAlipay(AlipayBean alipay) {
                this.alipay = alipay;
            }

            public HandWxBean getHand_wx() {
                return hand_wx;
            }

            public void setHand_wx(HandWxBean hand_wx) {
                this.hand_wx = hand_wx;
            }

            public SelfWxBean getSelf_wx() {
                return self_wx;
            }

            public void setSelf_wx(SelfWxBean self_wx) {
                this.self_wx = self_wx;
            }

            public List<BankListBean> getBank_list() {
                return bank_list;
            }

            public void setBank_list(List<BankListBean> bank_list) {
                this.bank_list = bank_list;
            }

            /**
             * Three plain strings; the class keeps no rule linking truename to account.
             */
            public static class AlipayBean {

                private String id;
                private String truename;
                private String account;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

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
            }

            /**
             * Same fields as AlipayBean but a separate type, so values cannot be passed across
             * without copying them field by field.
             */
            public static class HandWxBean {

                private String id;
                private String truename;
                private String account;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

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
            }

            public static class SelfWxBean {

                private String id;
                private String truename;
                private String account;

                public String getId() {
                    return id;
                }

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
            }

            /**
             * Adds title, img and a check flag to the fields the single accounts carry.
             */
            public static class BankListBean {

                /**
                 * id is text like the other ids here, so comparing two ids needs equals, not ==.
                 */
                private String id;
                private String title;
                private String img;
                private String truename;
                /**
                 * account is kept as text, so leading zeros in a number stay intact.
                 */
                private String account;
                /**
                 * Starts false on every new entry; nothing here keeps at most one entry checked,
                 * so several or none may be true at once.
                 */
                private boolean check;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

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

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
