/*
 * Plain holder for a reply with a code, a hint and a list whose table holds one TableBean per
 * activity; the getters and setters only read and write the fields. Every value is a String, so
 * times and amounts reach callers as text they must parse. Fields start null, and no defaults are
 * applied here.
 */
package org.dalvonia.hdmodule.entity;

import java.util.List;

/**
 * The award activities of one tab (running or ended), under "list".
 */
public class AwardActivityEntity {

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

        private List<TableBean> table;

        /**
         * Returns the stored list itself, not a copy, and it is null until setTable runs, so
         * callers should check it before iterating.
         */
        public List<TableBean> getTable() {
            return table;
        }

        public void setTable(List<TableBean> table) {
            this.table = table;
        }

        /**
         * One activity row: seven independent Strings, with no rule here linking any of them.
         */
        public static class TableBean {

            private String title;
            private String img;
            /**
             * Kept as text; no format is checked here.
             */
            private String finishTime;
            private String award;
            /**
             * Money kept as a String, so parse it before doing any arithmetic.
             */
            private String rightMoney;
            private String rightContent;
            /**
             * Not checked or encoded here; it is stored exactly as given.
             */
            private String webUrl;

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

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getAward() {
                return award;
            }

            public void setAward(String award) {
                this.award = award;
            }

            public String getRightMoney() {
                return rightMoney;
            }

            public void setRightMoney(String rightMoney) {
                this.rightMoney = rightMoney;
            }

            public String getRightContent() {
                return rightContent;
            }

            public void setRightContent(String rightContent) {
                this.rightContent = rightContent;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }
        }
    }
}
