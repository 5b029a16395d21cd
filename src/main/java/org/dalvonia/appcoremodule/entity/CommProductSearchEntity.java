/*
 * Holds a product search result as a mutable object tree: a code string, a hint string and one
 * ListBean that carries an untyped carousel list plus two lists of the same ProductListBean item
 * type, recommend_list and product_list. Values enter through setters and leave through getters
 * without checks or conversion. The item type also implements the adapter library's
 * MultiItemEntity, and its getItemType derives a view type from whether title is set, which is the
 * only computed value in the tree.
 */
package org.dalvonia.appcoremodule.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * code, hint and list are stored independently, and list stays null until setList is called.
 */
public class CommProductSearchEntity {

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
        private List<?> carousel;
        /**
         * recommend_list and product_list share one element type, so an item can be moved between
         * them, and each may be null or empty regardless of the other.
         */
        private List<ProductListBean> recommend_list;
        private List<ProductListBean> product_list;

        /**
         * Returns the stored reference, so adding to the returned list changes this object's
         * recommend_list.
         */
        public List<ProductListBean> getRecommend_list() {
            return recommend_list;
        }

        public void setRecommend_list(List<ProductListBean> recommend_list) {
            this.recommend_list = recommend_list;
        }

        /**
         * Wildcard list: elements come back as Object and need a cast; no code here reads them.
         */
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
         * Same 26 fields as the item in ClassifyProductEntity, plus getItemType; the two classes
         * are separate types, so an instance of one cannot be passed where the other is expected.
         */
        public static class ProductListBean implements MultiItemEntity {

            private String activity_picture;


            private String activity_code;
            /**
             * Primitive int, so it reads 0 when never set, while every other field reads null.
             */
            private int activity_id;
            private String activity_info;
            private String button_status;
            private String distribution_price;
            private String goods_state;
            private String id;
            private String img;
            private String is_presell;
            private String oprice;
            private String picture_price;
            /**
             * Prices and counts are strings; callers must parse them, and a malformed value is
             * kept as given.
             */
            private String price;
            private String price_factory;
            private String product_id;
            private String sale_num;
            private String short_title;
            private String show_oprice;
            private String show_salenum;
            private String show_stock;
            private String show_sub_title;
            private String stock;
            private String stock_num;
            private String title;
            private String up_status;
            private String url;

            /**
             * Each setter below replaces its value outright; there is no merge or partial update.
             */
            public String getActivity_picture() {
                return activity_picture;
            }

            public void setActivity_picture(String activity_picture) {
                this.activity_picture = activity_picture;
            }

            public String getActivity_code() {
                return activity_code;
            }

            public void setActivity_code(String activity_code) {
                this.activity_code = activity_code;
            }

            /**
             * Gives 0 both for an unset id and for an id set to 0.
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

            /**
             * Adapters built on MultiItemEntity call this for each item to pick its layout. Here
             * the result depends only on title, read at call time, so calling setTitle after the
             * item is shown changes the type the next time it is asked.
             */
            @Override
            public int getItemType() {
                // Only null is tested: any non-null title, even a blank one, takes the 0 branch.
                if (this.title == null) {
                    // Example: an item whose setTitle was never called returns -1, so it is
                    // handled as a different view type from titled items.
                    return -1;
                }
                // Example: after setTitle("Lamp") the item returns 0; every titled item shares
                // this one view type.
                return 0;
            }
        }
    }
}
