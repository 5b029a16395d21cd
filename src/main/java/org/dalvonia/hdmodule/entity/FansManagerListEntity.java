/*
 * Holds a code, a hint and one ListBean as plain fields that a caller fills through the setters
 * and reads back through the getters; no method computes, checks or converts anything. Data nests
 * from the outer code and hint, through ListBean, down to a member card, a LevleBean and a list of
 * fan rows. No constructors are declared, so every object starts with all fields null, and any
 * field never set stays null.
 */
package org.dalvonia.hdmodule.entity;

import java.util.List;

/**
 * The member's invite card, fan counts per level and one page of fans, under "list".
 */
public class FansManagerListEntity {

    /**
     * Kept as the String it was given; nothing here compares it with any value, so judging success
     * or failure is left to whoever reads the object.
     */
    private String code;
    private String hint;
    /**
     * Null until setList is called, so readers must check it before walking into memberInfo, levle
     * or fansList, each of which may also be null on its own.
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

    /**
     * Static nested, so it can be created with new FansManagerListEntity.ListBean() without an
     * outer instance.
     */
    public static class ListBean {

        private MemberInfoBean memberInfo;
        private LevleBean levle;
        /**
         * The setter stores the given list itself, not a copy, and the getter hands back that same
         * list, so adding or removing rows through either changes what this object holds; an empty
         * list and null are both kept as given.
         */
        private List<FansListBean> fansList;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public LevleBean getLevle() {
            return levle;
        }

        public void setLevle(LevleBean levle) {
            this.levle = levle;
        }

        public List<FansListBean> getFansList() {
            return fansList;
        }

        public void setFansList(List<FansListBean> fansList) {
            this.fansList = fansList;
        }

        public static class MemberInfoBean {

            private String inviteCode;
            /**
             * A String, not a number: joining two of these with + gives text, so "3" and "4" give
             * "34", and any sum needs a parse by the caller.
             */
            private String fansCount;
            private String ruleUrl;

            public String getInviteCode() {
                return inviteCode;
            }

            public void setInviteCode(String inviteCode) {
                this.inviteCode = inviteCode;
            }

            public String getFansCount() {
                return fansCount;
            }

            public void setFansCount(String fansCount) {
                this.fansCount = fansCount;
            }

            public String getRuleUrl() {
                return ruleUrl;
            }

            public void setRuleUrl(String ruleUrl) {
                this.ruleUrl = ruleUrl;
            }
        }

        /**
         * Its fields one and two are separate Strings with no link kept between them; setting one
         * does not touch the other.
         */
        public static class LevleBean {

            private String one;
            private String two;

            public String getOne() {
                return one;
            }

            public void setOne(String one) {
                this.one = one;
            }

            public String getTwo() {
                return two;
            }

            public void setTwo(String two) {
                this.two = two;
            }
        }

        /**
         * One row per element of fansList; nothing enforces unique id values, so two rows with the
         * same id are both kept.
         */
        public static class FansListBean {

            private String id;
            private String type;
            private String nickname;
            private String headimgurl;
            /**
             * Its text is stored without any date parsing, and the underscore name is carried into
             * getCreated_at and setCreated_at.
             */
            private String created_at;
            private String orderCount;
            /**
             * Like orderCount, stored as text, so a caller turning it into an amount must handle a
             * null or unparseable value itself.
             */
            private String commissionSum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(String orderCount) {
                this.orderCount = orderCount;
            }

            public String getCommissionSum() {
                return commissionSum;
            }

            public void setCommissionSum(String commissionSum) {
                this.commissionSum = commissionSum;
            }
        }
    }
}
