/*
 * Holds one response of batch-shareable goods as plain mutable fields: a code and a hint at the
 * top, and a ListBean wrapping the goods_list of GoodsListBean items. Each item keeps its id,
 * image, title, prices, url and an int status. Every accessor only stores or returns a value, with
 * no checks. Objects and strings are null, and status is 0, until they are set.
 */
package org.dalvonia.appcoremodule.entity;

import java.util.List;

/**
 * One page of the goods a shopkeeper can share in a batch.
 */
public class BatchShareEntity {

    /**
     * Nothing here checks or interprets code or hint; they are kept exactly as set.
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

    public static class ListBean {

        /**
         * Null until set. The getter returns this same list rather than a copy, so changes made
         * through it alter this object.
         */
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsListBean {

            private String id;
            private String img;
            private String title;
            /**
             * price, oprice and picture_price are strings, so a value such as "19.90" must be
             * parsed before it can be compared or summed.
             */
            private String price;
            private String oprice;
            private String picture_price;
            private String url;
            /**
             * A primitive int, so it reads 0 when never set; no status values are defined here.
             */
            private int status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
            }

            public String getPicture_price() {
                return picture_price;
            }

            public void setPicture_price(String picture_price) {
                this.picture_price = picture_price;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
