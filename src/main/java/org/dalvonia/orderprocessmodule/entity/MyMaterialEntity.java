/*
 * Holds a user's list of share materials as plain data: ListBean carries two counts, all and
 * selected, next to a datas list of DatasBean entries. Each entry holds goods details, text,
 * images and a status. The counts are separate Strings and are never worked out from datas. So all
 * can read "12" while datas holds 10 entries, and code must not assume the two agree.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * A page of the user's own share materials with their counts.
 */
public class MyMaterialEntity {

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
         * all and selected are Strings, so comparing or adding them needs parsing, and a blank or
         * non-numeric value passes through untouched.
         */
        private String all;
        private String selected;
        /**
         * Kept by reference as given, so a caller that edits the returned list edits this object;
         * the counts above do not follow such edits.
         */
        private List<DatasBean> datas;

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public static class DatasBean {

            private String id;
            private String goodsTitle;
            /**
             * The price is text; for arithmetic the caller must parse it and handle values that
             * are not numbers.
             */
            private String goodsPrice;
            private String goodsImg;
            private String content;
            /**
             * Null means no list was set, which differs from an empty list; nothing here turns one
             * into the other.
             */
            private List<String> images;
            /**
             * Free text; no allowed values are defined or checked, so any branching on status
             * happens outside this class.
             */
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
