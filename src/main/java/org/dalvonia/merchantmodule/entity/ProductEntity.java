/*
 * Holds a product-listing response as plain mutable objects. The outer class carries a code, a
 * hint and one ListBean, which holds a carousel list and a list of ProductListBean items. There is
 * no logic: getters return fields as stored and setters replace them, so unset fields are null, or
 * 0 for the int activity_id, and lists are kept by reference. Callers start at getList() and
 * null-check each level.
 */
package org.dalvonia.merchantmodule.entity;

import java.util.List;

public class ProductEntity {

    private String code;
    private String hint;
    /**
     * A single ListBean rather than a collection, null until setList runs.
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
         * Declared with a wildcard element type, so the compiler knows nothing about the items.
         * Callers can read them only as Object and must cast, which throws ClassCastException at
         * runtime if the actual element type differs.
         */
        private List<?> carousel;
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
         * One product entry made up almost entirely of strings; none of the setters check format,
         * range or consistency between related fields.
         */
        public static class ProductListBean {

            private String activity_code;
            /**
             * The only int in this class, so it reads 0 when unset and cannot be told apart from a
             * real 0. activity_code next to it is a separate string, kept in step with it only by
             * whoever fills both.
             */
            private int activity_id;
            private String activity_info;
            private String activity_picture;
            private String button_status;
            /**
             * distribution_price, oprice, picture_price, price and price_factory are all text.
             * Comparing or summing prices needs the caller to parse them, for example with new
             * BigDecimal, which throws on null or non-numeric input.
             */
            private String distribution_price;
            private String goods_state;
            /**
             * id and product_id are two independent fields; setting one does not fill the other.
             */
            private String id;
            private String img;
            /**
             * is_presell is a string flag, so the caller decides which text counts as true, and
             * null means it was never set.
             */
            private String is_presell;
            private String oprice;
            private String picture_price;
            private String price;
            private String price_factory;
            private String product_id;
            /**
             * sale_num and its show_salenum flag are separate strings; the flag does not hide or
             * alter the count stored here.
             */
            private String sale_num;
            private String short_title;
            /**
             * The show_* fields are strings rather than booleans, so each display decision depends
             * on how the caller interprets the text, null included.
             */
            private String show_oprice;
            private String show_salenum;
            private String show_stock;
            private String show_sub_title;
            /**
             * stock and stock_num are distinct string fields with no check that they agree, and
             * show_stock above does not affect either value.
             */
            private String stock;
            private String stock_num;
            private String title;
            /**
             * up_status, goods_state and button_status are free-form strings; no allowed set of
             * values is enforced here.
             */
            private String up_status;
            /**
             * Stored exactly as given, with no URL parsing or validation, so a relative, empty or
             * malformed value passes through unchanged.
             */
            private String url;

            public String getActivity_code() {
                return activity_code;
            }

            public void setActivity_code(String activity_code) {
                this.activity_code = activity_code;
            }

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
