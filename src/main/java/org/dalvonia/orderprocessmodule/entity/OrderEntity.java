/*
 * Holds one reply of orders as plain fields: a code and hint at the top, and a wrapper whose
 * order_list carries each order with its shop fields, an optional share block, its goods and its
 * buttons. No method computes anything; every getter returns its field and every setter stores
 * what it is given, with no check, copy or default. Reading goes top down, getList() then
 * getOrder_list() then each order's own lists, and any level can be null when never set, so a
 * caller must check each step before going deeper.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * A page of the user's orders with their goods and buttons.
 */
public class OrderEntity {

    /**
     * Kept as text; nothing in this class compares it or turns it into a number, so any meaning of
     * its values lies with whatever reads it.
     */
    private String code;
    private String hint;
    /**
     * Null until setList is called; getList then returns null and a chain such as
     * getList().getOrder_list() throws NullPointerException.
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
     * Wrapper with a single field, so the orders sit one level below the top; a null or empty
     * order_list is stored as given.
     */
    public static class ListBean {

        /**
         * The list object itself is kept, not a copy, so adding or removing through the reference
         * from getOrder_list changes this entity too.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        /**
         * One order: every field but share and the two lists is a String, so ids, status, times
         * and amounts all come in and go out as text with no parsing here.
         */
        public static class OrderListBean {

            private String id;
            /**
             * status and order_type are plain strings, so compare them with equals, since == on
             * strings tests identity rather than content.
             */
            private String status;
            private String order_type;
            private String activityType;
            /**
             * Stored as text in whatever form it is set; no date parsing or time zone handling is
             * done here.
             */
            private String created_at;
            private String company_id;
            private String company_name;
            private String company_logo;
            private String company_customer_url;
            private String order_bottom;
            private String reason;
            /**
             * Null when no share data was set for the order; a caller reaching getShare().getNum()
             * must check it first.
             */
            private ShareBean share;
            /**
             * goods_list and order_btn are kept by reference like order_list; either can be null
             * or empty, and nothing here tells those two cases apart.
             */
            private List<GoodsListBean> goods_list;
            private List<OrderBtnBean> order_btn;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getActivityType() {
                return activityType;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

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

            public String getCompany_customer_url() {
                return company_customer_url;
            }

            public void setCompany_customer_url(String company_customer_url) {
                this.company_customer_url = company_customer_url;
            }

            public String getOrder_bottom() {
                return order_bottom;
            }

            public void setOrder_bottom(String order_bottom) {
                this.order_bottom = order_bottom;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public List<OrderBtnBean> getOrder_btn() {
                return order_btn;
            }

            public void setOrder_btn(List<OrderBtnBean> order_btn) {
                this.order_btn = order_btn;
            }

            /**
             * Share details of one order; only num is numeric, an int that reads 0 when setNum was
             * never called, so 0 cannot be told apart from unset.
             */
            public static class ShareBean {

                private String title;
                private String url;
                private String short_title;
                private String image;
                private int num;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getShort_title() {
                    return short_title;
                }

                public void setShort_title(String short_title) {
                    this.short_title = short_title;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }
            }

            /**
             * One goods line of an order; goods_price, goods_oprice, buy_num and commission are
             * Strings, so a line total must be parsed by the caller, for example "12.50" and "2"
             * give 25.00, and text that is not a number makes that parse throw.
             */
            public static class GoodsListBean {

                private String goods_id;
                private String goods_img;
                private String goods_title;
                private String spec_info;
                private String goods_price;
                private String goods_oprice;
                private String buy_num;
                /**
                 * A String rather than a boolean, so a check must compare its text; this class
                 * fixes no set of values for it.
                 */
                private String is_presell;
                private String commission;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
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

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getGoods_oprice() {
                    return goods_oprice;
                }

                public void setGoods_oprice(String goods_oprice) {
                    this.goods_oprice = goods_oprice;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getIs_presell() {
                    return is_presell;
                }

                public void setIs_presell(String is_presell) {
                    this.is_presell = is_presell;
                }

                public String getCommission() {
                    return commission;
                }

                public void setCommission(String commission) {
                    this.commission = commission;
                }
            }

            /**
             * One button on an order: its text, its border value and herf_model, all held as given
             * with no lookup of what they map to.
             */
            public static class OrderBtnBean {

                private String button_text;
                private String button_border;
                private String herf_model;

                public String getButton_text() {
                    return button_text;
                }

                public void setButton_text(String button_text) {
                    this.button_text = button_text;
                }

                public String getButton_border() {
                    return button_border;
                }

                public void setButton_border(String button_border) {
                    this.button_border = button_border;
                }

                public String getHerf_model() {
                    return herf_model;
                }

                public void setHerf_model(String herf_model) {
                    this.herf_model = herf_model;
                }
            }
        }
    }
}
