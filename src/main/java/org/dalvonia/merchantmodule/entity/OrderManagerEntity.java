/*
 * Holds one page of orders: a code and a hint, then list with the close-reason strings and the
 * order list. Each order carries its ids, two statuses, creation time, an address name, the paid
 * amount, footer and remark text, a list of buttons and a list of goods lines. Unlike the other
 * replies here, list starts as an empty ListBean, so getList() is not null unless setList(null) is
 * called. The two lists inside it still start null.
 */
package org.dalvonia.merchantmodule.entity;

import java.util.List;

/**
 * One page of the shop's orders, and the reasons a seller may give for closing one.
 */
public class OrderManagerEntity {

    private String code;
    private String hint;
    /**
     * Created along with the entity, so a caller can reach getList().getOrder_list() without a
     * null check on the first step. A later setList replaces this instance entirely.
     */
    private ListBean list = new ListBean();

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
         * Plain strings, not objects with ids, so a chosen reason can only be passed on as its
         * text.
         */
        private List<String> order_close_reason_list;
        private List<OrderListBean> order_list;

        public List<String> getOrder_close_reason_list() {
            return order_close_reason_list;
        }

        public void setOrder_close_reason_list(List<String> order_close_reason_list) {
            this.order_close_reason_list = order_close_reason_list;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderListBean {

            private String id;
            /**
             * Two separate status strings, main_status and status. Both are text, and this class
             * does not relate one to the other.
             */
            private String main_status;
            private String status;
            /**
             * The creation time as text, so sorting orders by it compares strings. That matches
             * time order only if every value uses the same fixed-width format.
             */
            private String created_at;
            private String company_id;
            private String company_name;
            private String address_name;
            /**
             * The paid amount as text, for example "120.50". Totals across orders need parsing
             * first, because joining the strings would give "120.5030" instead of 150.50.
             */
            private String pay_amount;
            private String order_bottom;
            private String remarks;
            private String reason;
            /**
             * Buttons come with each order as data, each with a label and a herf_model string. The
             * list can differ in size and order from one order to the next, and it may be null.
             */
            private List<OrderBtnBean> order_btn;
            /**
             * The goods lines for this order. pay_amount is held separately, and nothing here
             * recomputes it from these lines.
             */
            private List<GoodsListBean> goods_list;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMain_status() {
                return main_status;
            }

            public void setMain_status(String main_status) {
                this.main_status = main_status;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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

            public String getAddress_name() {
                return address_name;
            }

            public void setAddress_name(String address_name) {
                this.address_name = address_name;
            }

            public String getPay_amount() {
                return pay_amount;
            }

            public void setPay_amount(String pay_amount) {
                this.pay_amount = pay_amount;
            }

            public String getOrder_bottom() {
                return order_bottom;
            }

            public void setOrder_bottom(String order_bottom) {
                this.order_bottom = order_bottom;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public List<OrderBtnBean> getOrder_btn() {
                return order_btn;
            }

            public void setOrder_btn(List<OrderBtnBean> order_btn) {
                this.order_btn = order_btn;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public static class OrderBtnBean {

                private String button_text;
                /**
                 * herf_model is a string whose values this class does not define, so a screen
                 * acting on a button has to match it as text.
                 */
                private String herf_model;

                public String getButton_text() {
                    return button_text;
                }

                public void setButton_text(String button_text) {
                    this.button_text = button_text;
                }

                public String getHerf_model() {
                    return herf_model;
                }

                public void setHerf_model(String herf_model) {
                    this.herf_model = herf_model;
                }
            }

            public static class GoodsListBean {

                private String goods_img;
                private String goods_title;
                private String spec_info;
                private String goods_price;
                /**
                 * buy_num and goods_price are both text, so a line total such as 3 × "19.90" =
                 * 59.70 needs both parsed first.
                 */
                private String buy_num;
                /**
                 * Held separately on each goods line, so the lines within one order can each carry
                 * a different value.
                 */
                private String rights_status_context;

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

                public String getRights_status_context() {
                    return rights_status_context;
                }

                public void setRights_status_context(String rights_status_context) {
                    this.rights_status_context = rights_status_context;
                }
            }
        }
    }
}
