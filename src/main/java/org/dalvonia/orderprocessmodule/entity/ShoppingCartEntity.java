/*
 * Holds a cart reply as plain fields: code and hint, and a wrapper with two lists, cart_list with
 * one entry per shop each holding its goods_list, and invalid_list as a flat list with no shop
 * level. All accessors only read and write fields, keeping lists by reference, and any level may
 * be null until set. The goods item and the invalid item share id, goods_id, sku_id, title, img,
 * price and sku_info; only the goods item has buy_num, activity_flag and preview_msg, and only the
 * invalid item has invalid_reason and reselect_flag.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * The cart: goods grouped by shop, and the goods no longer on sale.
 */
public class ShoppingCartEntity {

    private String code;
    private String hint;
    /**
     * Null until setList is called; getList().getCart_list() then throws NullPointerException, so
     * a reader checks it first.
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
     * Holds both lists side by side; either may be null or empty on its own, and nothing links an
     * invalid item back to a shop.
     */
    public static class ListBean {

        /**
         * Grouped two levels deep, so counting all goods means summing goods_list sizes across
         * shops, for example shops with 2 and 3 goods give 5.
         */
        private List<CartListBean> cart_list;
        /**
         * Flat: an invalid item carries no company fields, so shop grouping is not available for
         * it.
         */
        private List<InvalidListBean> invalid_list;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public void setCart_list(List<CartListBean> cart_list) {
            this.cart_list = cart_list;
        }

        public List<InvalidListBean> getInvalid_list() {
            return invalid_list;
        }

        public void setInvalid_list(List<InvalidListBean> invalid_list) {
            this.invalid_list = invalid_list;
        }

        /**
         * One shop and its goods; company_id is text, and nothing here checks that two entries
         * hold different ids.
         */
        public static class CartListBean {

            private String company_id;
            private String company_name;
            private String company_logo;
            /**
             * Kept by reference; a null goods_list for a shop is stored as is.
             */
            private List<GoodsListBean> goods_list;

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

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * One goods line in a shop; price and buy_num are Strings, so a line total needs
             * parsing by the caller, for example "9.90" and "3" give 29.70, and a value that
             * cannot be parsed throws at that parse.
             */
            public static class GoodsListBean {

                private String id;
                /**
                 * id, goods_id and sku_id are three separate text fields; nothing here ties them
                 * to one another.
                 */
                private String goods_id;
                private String sku_id;
                private String title;
                private String img;
                private String price;
                private String buy_num;
                private String sku_info;
                /**
                 * Free text, stored unchecked.
                 */
                private String activity_flag;
                private String preview_msg;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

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

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getSku_info() {
                    return sku_info;
                }

                public void setSku_info(String sku_info) {
                    this.sku_info = sku_info;
                }

                public String getActivity_flag() {
                    return activity_flag;
                }

                public void setActivity_flag(String activity_flag) {
                    this.activity_flag = activity_flag;
                }

                public String getPreview_msg() {
                    return preview_msg;
                }

                public void setPreview_msg(String preview_msg) {
                    this.preview_msg = preview_msg;
                }
            }
        }

        /**
         * Has no buy_num field, so an invalid item carries no quantity.
         */
        public static class InvalidListBean {

            private String id;
            private String goods_id;
            private String sku_id;
            private String title;
            private String img;
            private String price;
            private String sku_info;
            /**
             * Text held as given; it stays null until set.
             */
            private String invalid_reason;
            /**
             * A String, not a boolean, so a reader compares its text; this class fixes no values
             * for it.
             */
            private String reselect_flag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSku_info() {
                return sku_info;
            }

            public void setSku_info(String sku_info) {
                this.sku_info = sku_info;
            }

            public String getInvalid_reason() {
                return invalid_reason;
            }

            public void setInvalid_reason(String invalid_reason) {
                this.invalid_reason = invalid_reason;
            }

            public String getReselect_flag() {
                return reselect_flag;
            }

            public void setReselect_flag(String reselect_flag) {
                this.reselect_flag = reselect_flag;
            }
        }
    }
}
