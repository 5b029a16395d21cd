/*
 * Holds one collection response as plain fields: an outer code and hint, a ListBean wrapping a
 * list, and CollectBean entries. Each entry has ids, titles, a count, a time, a price and an
 * image, all kept as strings. Setters store whatever reference they are given, so a list passed in
 * stays shared with the caller. No field is checked, converted or given a default other than null.
 */
package org.dalvonia.appextramodule.entity;

import java.util.List;

/**
 * One page of the user's collected items (news, goods or shops), under "list".
 */
public class CollectEntity {

    private String code;
    private String hint;
    /**
     * One wrapping object; the entries themselves sit a level down, in ListBean.collect.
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
         * Null when never set, rather than empty, so check it before iterating.
         */
        private List<CollectBean> collect;

        public List<CollectBean> getCollect() {
            return collect;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list show up here.
         */
        public void setCollect(List<CollectBean> collect) {
            this.collect = collect;
        }

        public static class CollectBean {

            private String collect_id;
            private String data_id;
            private String title;
            private String short_title;
            /**
             * Counts, times and prices arrive as text. Parse them before any arithmetic or
             * sorting: as strings, "9" sorts after "10".
             */
            private String comment_count;
            private String ctime;
            private String price;
            /**
             * Each entry has a single image string, unlike the image list on news rows.
             */
            private String img;

            public String getCollect_id() {
                return collect_id;
            }

            public void setCollect_id(String collect_id) {
                this.collect_id = collect_id;
            }

            public String getData_id() {
                return data_id;
            }

            public void setData_id(String data_id) {
                this.data_id = data_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
