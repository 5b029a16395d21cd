/*
 * Carries the bottom-bar data as plain mutable fields: a code and a hint, and a ListBean whose
 * footer_data list holds one FooterDataBean per entry. Each entry has a title, an href and an int
 * icon_true. Accessors store and return values without checks, so objects and strings stay null
 * until set.
 */
package org.dalvonia.appcoremodule.entity;

import java.util.List;

/**
 * The tabs of the home bottom bar.
 */
public class BottomEntity {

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
         * Returned as is, not copied; the list order is whatever was set.
         */
        private List<FooterDataBean> footer_data;

        public List<FooterDataBean> getFooter_data() {
            return footer_data;
        }

        public void setFooter_data(List<FooterDataBean> footer_data) {
            this.footer_data = footer_data;
        }

        public static class FooterDataBean {

            private String title;
            private String href;
            /**
             * An int, so it reads 0 when never set; nothing here gives its values a meaning.
             */
            private int icon_true;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public int getIcon_true() {
                return icon_true;
            }

            public void setIcon_true(int icon_true) {
                this.icon_true = icon_true;
            }
        }
    }
}
