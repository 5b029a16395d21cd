/*
 * Holds one parsed response as plain mutable beans. At the top are code and hint, and under list
 * sits an order_list whose orders each carry their own goods_list. Every value, including prices,
 * counts and commissions, is stored as a String. No method validates, converts or copies anything,
 * so the nesting and the field names are the whole contract. The nested types are static, so each
 * can be created without an outer instance.
 */
package org.dalvonia.hdmodule.entity;

import java.util.List;

/**
 * One page of the orders that earned commission, with their goods, under "list".
 */
public class TotalEarningsEntity {

    private String code;
    private String hint;
    /**
     * Stays null when the response has no list object, as for any unset reference, so readers must
     * check it before reaching order_list.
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
         * The getter returns this same list reference, so changes made through it are seen by
         * every later reader of this bean. A setter-based binder such as fastjson takes the
         * property name order_list from setOrder_list, so renaming these accessors changes which
         * key fills the field.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderListBean {

            /**
             * created_at, status, order_type and order_bottom stay as raw text. Any date parsing
             * or status mapping belongs to whoever displays them.
             */
            private String created_at;
            private String status;
            private String order_type;
            private String order_bottom;
            /**
             * Each order owns its own goods list, which is null when the key is absent. An order
             * can therefore have null, empty or filled goods.
             */
            private List<GoodsListBean> goods_list;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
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

            public String getOrder_bottom() {
                return order_bottom;
            }

            public void setOrder_bottom(String order_bottom) {
                this.order_bottom = order_bottom;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * One purchased line of an order, with its image, title, spec text, price, quantity
             * and commission.
             */
            public static class GoodsListBean {

                private String goods_img;
                private String goods_title;
                private String spec_info;
                /**
                 * goods_price, buy_num and commission are text, not numbers. A price sent as
                 * "19.90" keeps its trailing zero for display, but summing amounts or multiplying
                 * price by buy_num needs parsing first, which throws on empty or non-numeric text.
                 */
                private String goods_price;
                private String buy_num;
                private String commission;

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

                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getCommission() {
                    return commission;
                }

                public void setCommission(String commission) {
                    this.commission = commission;
                }
            }
        }
    }
}
