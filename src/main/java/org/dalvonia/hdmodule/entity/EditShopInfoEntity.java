/*
 * Plain holder in which code and hint sit beside a ListBean of five String fields for the shop.
 * Getters return the fields as stored and setters replace them, and every field is null until set.
 */
package org.dalvonia.hdmodule.entity;

/**
 * The shop's editable information, as the load reply gives it under "list".
 */
public class EditShopInfoEntity {

    /**
     * code stays a String, so compare it as text.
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
     * Five independent Strings. headimgurl and logo are separate fields, so updating one leaves
     * the other as it was.
     */
    public static class ListBean {
        private String title;
        private String headimgurl;
        private String logo;
        /**
         * Neither this value nor the next is checked or trimmed here.
         */
        private String business_card;
        /**
         * Free text stored as given; nothing here limits its length.
         */
        private String introduce;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBusiness_card() {
            return business_card;
        }

        public void setBusiness_card(String business_card) {
            this.business_card = business_card;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
