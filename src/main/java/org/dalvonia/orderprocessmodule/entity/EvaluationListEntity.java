/*
 * Holds a reply made of a code string, a hint string and a list of ListBean items, each describing
 * one goods entry by ids, image, title, spec text and a comment flag. Values are set and read as
 * plain strings through matching accessors, with no checks or conversion.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * The goods of an order waiting for a comment.
 */
public class EvaluationListEntity {

    private String code;
    private String hint;
    /**
     * Holds a collection here, unlike the single ListBean in EvaluateSuccessEntity; it is null
     * until set, and the getter returns the stored list itself.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String goods_id;
        private String sku_id;
        private String goods_img;
        private String goods_title;
        private String spec_info;
        /**
         * Stored as text, not boolean, so callers compare its string value and must allow for
         * null.
         */
        private String is_comment;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getSpec_info() {
            return spec_info;
        }

        public void setSpec_info(String spec_info) {
            this.spec_info = spec_info;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }
    }
}
