/*
 * Holds an order-details response as a tree of plain mutable objects. The outer class carries a
 * code, a hint and one ListBean, and ListBean holds address, invoice, logistics and order-detail
 * sub-objects plus lists of buttons and info strings. No class here has logic: each getter returns
 * its field as stored and each setter replaces it without checks or copies. Unset fields therefore
 * stay null, or 0 for the int refund_flag, and lists are kept by reference, so later changes to a
 * passed-in list show through the getter. Callers walk down from getList() and must null-check
 * each level themselves, since nothing here fills in defaults.
 */
package org.dalvonia.merchantmodule.entity;

import java.util.List;

public class OrderDetailsEntity {

    /**
     * Kept as text, not a number; nothing in this class compares or validates it, so any meaning
     * of its values lies with the code that reads it.
     */
    private String code;
    private String hint;
    /**
     * Despite the name this is a single ListBean, not a collection, and it is null until setList
     * is called.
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
     * Body of the order response. Every field is independent, so setting one sub-object neither
     * creates nor touches another, and a partially filled instance is a normal state.
     */
    public static class ListBean {

        private AddressInfoBean address_info;
        private InvoiceBean invoice;
        private LogisticsInfoBean logistics_info;
        /**
         * main_status and the four order_status_* fields are free-form strings with no enum or
         * range check, so any status value, including null or empty, is accepted as is.
         */
        private String main_status;
        private OrderDetailBean order_detail;
        private String order_status_detail;
        private String order_status_first;
        private String order_status_pic;
        private String order_status_second;
        /**
         * order_btn and orderBtn are two separate lists of the same OrderBtnBean type, each with
         * its own getter and setter. Setting one leaves the other unchanged, so code that reads
         * buttons must use the same field that was filled.
         */
        private List<OrderBtnBean> order_btn;
        private List<OrderBtnBean> orderBtn;
        /**
         * Unstructured strings with no keys; the order is exactly that of the list handed to
         * setOrder_info.
         */
        private List<String> order_info;
        /**
         * Stored as a string, so an identifier with leading zeros or non-digit characters survives
         * unchanged.
         */
        private String payment_id;

        public InvoiceBean getInvoice() {
            return invoice;
        }

        public void setInvoice(InvoiceBean invoice) {
            this.invoice = invoice;
        }

        public List<OrderBtnBean> getOrder_btn() {
            return order_btn;
        }

        public void setOrder_btn(List<OrderBtnBean> order_btn) {
            this.order_btn = order_btn;
        }

        public String getOrder_status_first() {
            return order_status_first;
        }

        public void setOrder_status_first(String order_status_first) {
            this.order_status_first = order_status_first;
        }

        public String getOrder_status_detail() {
            return order_status_detail;
        }

        public void setOrder_status_detail(String order_status_detail) {
            this.order_status_detail = order_status_detail;
        }

        public String getOrder_status_pic() {
            return order_status_pic;
        }

        public void setOrder_status_pic(String order_status_pic) {
            this.order_status_pic = order_status_pic;
        }

        public String getOrder_status_second() {
            return order_status_second;
        }

        public void setOrder_status_second(String order_status_second) {
            this.order_status_second = order_status_second;
        }

        public List<OrderBtnBean> getOrderBtn() {
            return orderBtn;
        }

        public void setOrderBtn(List<OrderBtnBean> orderBtn) {
            this.orderBtn = orderBtn;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public LogisticsInfoBean getLogistics_info() {
            return logistics_info;
        }

        public void setLogistics_info(LogisticsInfoBean logistics_info) {
            this.logistics_info = logistics_info;
        }

        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        public String getMain_status() {
            return main_status;
        }

        public void setMain_status(String main_status) {
            this.main_status = main_status;
        }

        public String getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }

        public List<String> getOrder_info() {
            return order_info;
        }

        public void setOrder_info(List<String> order_info) {
            this.order_info = order_info;
        }

        /**
         * Two-string address block; neither the title nor the detail is split or validated, and
         * both are null until set.
         */
        public static class AddressInfoBean {

            private String address_detail;
            private String address_title;

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }

            public String getAddress_title() {
                return address_title;
            }

            public void setAddress_title(String address_title) {
                this.address_title = address_title;
            }
        }

        public static class InvoiceBean {

            private String invoice_web;
            /**
             * A string rather than a boolean, so a caller deciding whether to show the invoice
             * must compare the text itself and treat null as its own case.
             */
            private String is_invoice_show;
            private String name;

            public String getInvoice_web() {
                return invoice_web;
            }

            public void setInvoice_web(String invoice_web) {
                this.invoice_web = invoice_web;
            }

            public String getIs_invoice_show() {
                return is_invoice_show;
            }

            public void setIs_invoice_show(String is_invoice_show) {
                this.is_invoice_show = is_invoice_show;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The time is kept as a plain string, not a date type; no parsing or time-zone handling
         * happens here, so comparing or sorting by it needs the caller to parse it first.
         */
        public static class LogisticsInfoBean {

            private String logistics_icon;
            private String logistics_message;
            private String logistics_time;

            public String getLogistics_icon() {
                return logistics_icon;
            }

            public void setLogistics_icon(String logistics_icon) {
                this.logistics_icon = logistics_icon;
            }

            public String getLogistics_message() {
                return logistics_message;
            }

            public void setLogistics_message(String logistics_message) {
                this.logistics_message = logistics_message;
            }

            public String getLogistics_time() {
                return logistics_time;
            }

            public void setLogistics_time(String logistics_time) {
                this.logistics_time = logistics_time;
            }
        }

        /**
         * Store-level and line-item part of the order. Besides the strings declared here it holds
         * score_info, refund_flag, product_list and other_info, which are declared further down
         * between the methods but are ordinary fields of this class all the same.
         */
        public static class OrderDetailBean {

            private String company_id;
            private String company_logo;
            private String company_name;
            /**
             * etime is text like every other time field here; it is returned exactly as set.
             */
            private String etime;
            private String remark;
            private String reason;
            private String rong_id;
            /**
             * This rights_status_btn belongs to the whole order detail and is separate from the
             * field of the same name on each ProductListBean, so setting one never changes the
             * other.
             */
            private String rights_status_btn;

            public String getRong_id() {
                return rong_id;
            }

            public void setRong_id(String rong_id) {
                this.rong_id = rong_id;
            }

            public String getRights_status_btn() {
                return rights_status_btn;
            }

            public void setRights_status_btn(String rights_status_btn) {
                this.rights_status_btn = rights_status_btn;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            /**
             * Declared among the accessors, yet an ordinary instance field; Java field order has
             * no effect on behaviour.
             */
            private String score_info;

            public String getScore_info() {
                return score_info;
            }

            public void setScore_info(String score_info) {
                this.score_info = score_info;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * The only int in this tree, so it reads 0 when never set, which a caller cannot tell
             * apart from an explicit 0.
             */
            private int refund_flag;
            /**
             * Both lists are null until set; a caller iterating them must guard against null as
             * well as an empty list.
             */
            private List<ProductListBean> product_list;
            private List<OtherInfoBean> other_info;

            public String getEtime() {
                return etime;
            }

            public void setEtime(String etime) {
                this.etime = etime;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public int getRefund_flag() {
                return refund_flag;
            }

            public void setRefund_flag(int refund_flag) {
                this.refund_flag = refund_flag;
            }

            public List<OtherInfoBean> getOther_info() {
                return other_info;
            }

            public void setOther_info(List<OtherInfoBean> other_info) {
                this.other_info = other_info;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * A nested type whose simple name matches ProductEntity.ListBean.ProductListBean, but
             * the two are unrelated classes with different fields, so code using both must qualify
             * them by their enclosing class.
             */
            public static class ProductListBean {

                private String goods_id;
                private String goods_title;
                private String goods_img;
                /**
                 * buy_num and goods_price are kept as text; any arithmetic on quantity or price
                 * needs the caller to parse them, and parsing with Integer.parseInt or new
                 * BigDecimal throws on null, empty or non-numeric strings.
                 */
                private String buy_num;
                private String activity_img;
                private String spec_info;
                private String goods_price;
                /**
                 * rights_status and store_refund_msg are per-item strings with no link to the
                 * order-level refund_flag; each is set independently.
                 */
                private String rights_status;
                private String store_refund_msg;
                /**
                 * sku_id and goods_id are separate fields, so an item can carry either, both or
                 * neither.
                 */
                private String sku_id;
                private String rights_status_btn;

                public String getStore_refund_msg() {
                    return store_refund_msg;
                }

                public void setStore_refund_msg(String store_refund_msg) {
                    this.store_refund_msg = store_refund_msg;
                }

                public String getSku_id() {
                    return sku_id;
                }

                public void setSku_id(String sku_id) {
                    this.sku_id = sku_id;
                }

                public String getRights_status_btn() {
                    return rights_status_btn;
                }

                public void setRights_status_btn(String rights_status_btn) {
                    this.rights_status_btn = rights_status_btn;
                }

                public String getRights_status() {
                    return rights_status;
                }

                public void setRights_status(String rights_status) {
                    this.rights_status = rights_status;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_title() {
                    return goods_title;
                }

                public void setGoods_title(String goods_title) {
                    this.goods_title = goods_title;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getActivity_img() {
                    return activity_img;
                }

                public void setActivity_img(String activity_img) {
                    this.activity_img = activity_img;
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
            }

            /**
             * One display row as a left and a right text, each paired with its own colour string.
             * The colours are not parsed or checked, so a malformed value only shows up where it
             * is applied.
             */
            public static class OtherInfoBean {
                private String other_left;
                private String other_left_color;
                private String other_right;
                private String other_right_color;

                public String getOther_left() {
                    return other_left;
                }

                public void setOther_left(String other_left) {
                    this.other_left = other_left;
                }

                public String getOther_left_color() {
                    return other_left_color;
                }

                public void setOther_left_color(String other_left_color) {
                    this.other_left_color = other_left_color;
                }

                public String getOther_right() {
                    return other_right;
                }

                public void setOther_right(String other_right) {
                    this.other_right = other_right;
                }

                public String getOther_right_color() {
                    return other_right_color;
                }

                public void setOther_right_color(String other_right_color) {
                    this.other_right_color = other_right_color;
                }
            }

        }

        /**
         * Describes one action button with four strings; the border, colour and text are stored as
         * given, and herf_model is passed through untouched for whatever reads it.
         */
        public static class OrderBtnBean {

            private String button_border;
            private String button_color;
            private String button_text;
            private String herf_model;

            public String getButton_border() {
                return button_border;
            }

            public void setButton_border(String button_border) {
                this.button_border = button_border;
            }

            public String getButton_color() {
                return button_color;
            }

            public void setButton_color(String button_color) {
                this.button_color = button_color;
            }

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
    }

}
