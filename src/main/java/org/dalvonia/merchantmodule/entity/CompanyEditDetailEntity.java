/*
 * Carries the shop's profile for editing: a top-level code and hint, then list, then a single
 * detail record. That record holds the shop's name, logo, two background images, business text,
 * contact person, phone, chat id, site, address, coordinates, region and category. Access goes
 * through getList().getDetail() and then the field getters, and both steps may return null if the
 * reply left them unset. All detail fields are strings, including the coordinates and the ids.
 */
package org.dalvonia.merchantmodule.entity;

/**
 * The shop's editable profile, as the detail reply gives it.
 */
public class CompanyEditDetailEntity {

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
         * One detail record, not a list, so a caller that gets null here has nothing to show.
         */
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean {

            /**
             * Each field starts as null and changes only through its setter, and the class does no
             * checking, trimming or length limiting on any value.
             */
            private String name;
            private String logo;
            /**
             * Two separate background image references, bgimg and introduction_bgimg; setting one
             * leaves the other as it was.
             */
            private String bgimg;
            private String introduction_bgimg;
            private String business;
            private String contact_user;
            private String mobile;
            private String wechat;
            private String site;
            private String address;
            /**
             * Latitude as text, paired with lng. Any map or distance use has to parse both, for
             * example "31.2" to 31.2, and must handle a null or non-numeric value before parsing.
             */
            private String lat;
            private String lng;
            /**
             * The region is held as a code and a name side by side, and nothing here keeps the two
             * in step, so whoever sets one has to set the other to match.
             */
            private String region_code;
            private String region_name;
            /**
             * The category is also an id paired with a display name, and the id is text, not a
             * number.
             */
            private String company_category_id;
            private String company_category_name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getBgimg() {
                return bgimg;
            }

            public void setBgimg(String bgimg) {
                this.bgimg = bgimg;
            }

            public String getIntroduction_bgimg() {
                return introduction_bgimg;
            }

            public void setIntroduction_bgimg(String introduction_bgimg) {
                this.introduction_bgimg = introduction_bgimg;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getContact_user() {
                return contact_user;
            }

            public void setContact_user(String contact_user) {
                this.contact_user = contact_user;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public String getSite() {
                return site;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getRegion_code() {
                return region_code;
            }

            public void setRegion_code(String region_code) {
                this.region_code = region_code;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public String getCompany_category_id() {
                return company_category_id;
            }

            public void setCompany_category_id(String company_category_id) {
                this.company_category_id = company_category_id;
            }

            public String getCompany_category_name() {
                return company_category_name;
            }
        }
    }
}
