/*
 * Holds one product listing result as a plain mutable object tree: a top level with a code string,
 * a hint string and one ListBean, which in turn holds an untyped carousel list and a list of
 * ProductListBean items. Data goes in only through the setters and comes out through the getters,
 * with no checks, parsing or derived values anywhere. Every field starts as null except
 * activity_id, which starts at 0, so readers must handle absent parts at each level.
 */
package org.dalvonia.appcoremodule.entity;

import java.util.List;

/**
 * The three top-level fields are independent: setting list does not touch code or hint, and
 * nothing ties the hint text to the code value.
 */
public class ClassifyProductEntity {
    private String code;
    private String hint;
    /**
     * Null until setList is called, so getList().getProduct_list() needs a null check at both
     * steps before use.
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

    /**
     * Groups the two lists under the top-level list field; both lists are stored and returned by
     * reference, so changes made through a getter's result show up in this object.
     */
    public static class ListBean {
        /**
         * The element type is left open as a wildcard, so elements come back as Object and the
         * caller must cast them; nothing in this class reads them.
         */
        private List<?> carousel;
        /**
         * May be null or empty; iterating a null value throws NullPointerException, so test for
         * null first.
         */
        private List<ProductListBean> product_list;

        public List<?> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<?> carousel) {
            this.carousel = carousel;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        /**
         * One listed item with 26 fields, each copied to and from its own getter and setter pair
         * without conversion.
         */
        public static class ProductListBean {
            private String activity_code;
            /**
             * The only primitive field: it defaults to 0 rather than null, so a caller cannot tell
             * an unset id from an id of 0.
             */
            private int activity_id;
            private String activity_info;
            private String activity_picture;
            private String button_status;
            /**
             * Price-like values here and below (oprice, picture_price, price, price_factory) are
             * kept as strings, so any arithmetic or comparison needs parsing by the caller, and a
             * non-numeric value passes through unchanged.
             */
            private String distribution_price;
            private String goods_state;
            private String id;
            private String img;
            private String is_presell;
            private String oprice;
            private String picture_price;
            private String price;
            private String price_factory;
            private String product_id;
            private String sale_num;
            private String short_title;
            /**
             * The show_ fields sit beside the values they are named after (oprice, sale_num,
             * stock, sub title), but nothing here links them; each is set and read on its own.
             */
            private String show_oprice;
            private String show_salenum;
            private String show_stock;
            private String show_sub_title;
            /**
             * stock and stock_num are two separate strings; setting one leaves the other as it
             * was.
             */
            private String stock;
            private String stock_num;
            private String title;
            private String up_status;
            private String url;

            public String getActivity_code() {
                return activity_code;
            }

            public void setActivity_code(String activity_code) {
                this.activity_code = activity_code;
            }

            /**
             * Returns 0 when setActivity_id was never called.
             */
            public int getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public String getActivity_info() {
                return activity_info;
            }

            public void setActivity_info(String activity_info) {
                this.activity_info = activity_info;
            }

            public String getActivity_picture() {
                return activity_picture;
            }

            public void setActivity_picture(String activity_picture) {
                this.activity_picture = activity_picture;
            }

            public String getButton_status() {
                return button_status;
            }

            public void setButton_status(String button_status) {
                this.button_status = button_status;
            }

            public String getDistribution_price() {
                return distribution_price;
            }

            public void setDistribution_price(String distribution_price) {
                this.distribution_price = distribution_price;
            }

            public String getGoods_state() {
                return goods_state;
            }

            public void setGoods_state(String goods_state) {
                this.goods_state = goods_state;
            }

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

            public String getIs_presell() {
                return is_presell;
            }

            public void setIs_presell(String is_presell) {
                this.is_presell = is_presell;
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

            /**
             * Returns the stored string as is; for example, "12.50" comes back as the text
             * "12.50", not as a number.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice_factory() {
                return price_factory;
            }

            public void setPrice_factory(String price_factory) {
                this.price_factory = price_factory;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getShow_oprice() {
                return show_oprice;
            }

            public void setShow_oprice(String show_oprice) {
                this.show_oprice = show_oprice;
            }

            public String getShow_salenum() {
                return show_salenum;
            }

            public void setShow_salenum(String show_salenum) {
                this.show_salenum = show_salenum;
            }

            public String getShow_stock() {
                return show_stock;
            }

            public void setShow_stock(String show_stock) {
                this.show_stock = show_stock;
            }

            public String getShow_sub_title() {
                return show_sub_title;
            }

            public void setShow_sub_title(String show_sub_title) {
                this.show_sub_title = show_sub_title;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getStock_num() {
                return stock_num;
            }

            public void setStock_num(String stock_num) {
                this.stock_num = stock_num;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUp_status() {
                return up_status;
            }

            public void setUp_status(String up_status) {
                this.up_status = up_status;
            }

            /**
             * This is the last field of the item; like every field except activity_id, it reads
             * null if it was never set.
             */
            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
