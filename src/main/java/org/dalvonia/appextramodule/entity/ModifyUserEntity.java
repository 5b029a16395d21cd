/*
 * Carries the editable profile fields as four plain strings inside ListBean, next to the code and
 * hint strings. The getters and setters only store and return values, with no checks.
 */
package org.dalvonia.appextramodule.entity;

/**
 * The user's profile for editing (head picture, nickname, company, mobile), under "list".
 */
public class ModifyUserEntity {

    /**
     * Stored as text. No method here interprets it.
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

    /**
     * Every field starts null. mobile and headimgurl are kept as text, so any format check on them
     * is the caller's job.
     */
    public static class ListBean {

        private String headimgurl;
        private String nickname;
        private String company_name;
        private String mobile;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Overwrites the stored value without validation, so an empty or null mobile is accepted
         * as is.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
