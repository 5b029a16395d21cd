/*
 * Models the shop's management page: code, hint and a ListBean holding one CompanyInfoBean and a
 * list of SectionBean entries. The company details are a single object while the entries form a
 * list, so a reader handles a possibly null object and a possibly null or empty list separately.
 * All members are plain accessors with no checks.
 */
package org.dalvonia.merchantmodule.entity;

import java.util.List;

/**
 * The shop's management page: the shop's info and its menu entries.
 */
public class ShopManagement {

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
         * Null until set; each field inside it is a plain string and may also be null.
         */
        private CompanyInfoBean company_info;
        /**
         * Kept in whatever order the list was set in; nothing here sorts the entries or removes
         * duplicates.
         */
        private List<SectionBean> section;

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public static class CompanyInfoBean {

            private String company_id;
            private String company_name;
            /**
             * logo and bgimg are stored as strings only; nothing here loads or checks them.
             */
            private String logo;
            private String bgimg;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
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
        }

        /**
         * Each entry is a title, an img string and an href string; the field order differs from
         * the accessor order, which changes nothing about how the values are read.
         */
        public static class SectionBean {

            private String href;
            private String title;
            private String img;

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

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }
    }
}
