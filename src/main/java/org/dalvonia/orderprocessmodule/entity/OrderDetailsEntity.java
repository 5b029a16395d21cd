/*
 * Models the full order-detail response as a tree of plain data holders. A code and a hint wrap
 * one ListBean, which carries status text and picture, payment and activity fields, an order_info
 * list of lines, and nested beans for invoice, logistics, address, the shop's goods, the action
 * buttons and a group. OrderDetailBean holds the shop fields with product_list and other_info
 * lists, and GroupBean holds a ShareBean. Nothing in the tree derives or validates a value: each
 * is read back exactly as set, and every reference field starts null.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * An order's details: status, address, goods, shop, buttons and group.
 */
public class OrderDetailsEntity {

    /**
     * Result code as text; no constant or check here says which value means success.
     */
    private String code;
    private String hint;
    /**
     * One ListBean, not a collection; every reader of order details has to null-check it before
     * going deeper.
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
         * Identifier kept as text; nothing here checks it against the order or its products.
         */
        private String payment_id;
        /**
         * Free text; this class defines no set of activity types, so any branching on it happens
         * outside.
         */
        private String activityType;
        /**
         * The picture and the two status lines are separate Strings, with nothing tying the
         * picture to the text or the two lines to each other.
         */
        private String order_status_pic;
        private String order_status_first;
        private String order_status_second;
        /**
         * Plain text lines kept in list order; a null list and an empty list are both possible and
         * mean different things to a reader.
         */
        private List<String> order_info;
        /**
         * Null when no invoice data was set; check before reading its three fields.
         */
        private InvoiceBean invoice;
        /**
         * Only a logistics summary; the step-by-step tracking list is not part of this tree.
         */
        private LogisticsInfoBean logistics_info;
        private AddressInfoBean address_info;
        private OrderDetailBean order_detail;
        /**
         * Buttons arrive as a list, so a screen can show any number of them, zero included, in the
         * list's order.
         */
        private List<OrderBtnBean> orderBtn;
        /**
         * Null when there is no group data; readers of GroupBean and then its ShareBean must check
         * each level.
         */
        private GroupBean group;

        public String getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getOrder_status_pic() {
            return order_status_pic;
        }

        public void setOrder_status_pic(String order_status_pic) {
            this.order_status_pic = order_status_pic;
        }

        public String getOrder_status_first() {
            return order_status_first;
        }

        public void setOrder_status_first(String order_status_first) {
            this.order_status_first = order_status_first;
        }

        public String getOrder_status_second() {
            return order_status_second;
        }

        public void setOrder_status_second(String order_status_second) {
            this.order_status_second = order_status_second;
        }

        public List<String> getOrder_info() {
            return order_info;
        }

        public void setOrder_info(List<String> order_info) {
            this.order_info = order_info;
        }

        public InvoiceBean getInvoice() {
            return invoice;
        }

        public void setInvoice(InvoiceBean invoice) {
            this.invoice = invoice;
        }

        public LogisticsInfoBean getLogistics_info() {
            return logistics_info;
        }

        public void setLogistics_info(LogisticsInfoBean logistics_info) {
            this.logistics_info = logistics_info;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        public List<OrderBtnBean> getOrderBtn() {
            return orderBtn;
        }

        public void setOrderBtn(List<OrderBtnBean> orderBtn) {
            this.orderBtn = orderBtn;
        }

        public GroupBean getGroup() {
            return group;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }

        public static class InvoiceBean {

            private String invoice_web;
            private String name;
            /**
             * A String flag, not a boolean, so callers must compare text; nothing here says which
             * values mean the invoice is shown.
             */
            private String is_invoice_show;

            public String getInvoice_web() {
                return invoice_web;
            }

            public void setInvoice_web(String invoice_web) {
                this.invoice_web = invoice_web;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIs_invoice_show() {
                return is_invoice_show;
            }

            public void setIs_invoice_show(String is_invoice_show) {
                this.is_invoice_show = is_invoice_show;
            }
        }

        public static class LogisticsInfoBean {

            /**
             * Flag held as text; no enum or check limits its values.
             */
            private String logistics_flag;
            private String logistics_message;
            /**
             * Time is kept as unparsed text, so it cannot be sorted or compared directly without
             * parsing first.
             */
            private String logistics_time;

            public String getLogistics_flag() {
                return logistics_flag;
            }

            public void setLogistics_flag(String logistics_flag) {
                this.logistics_flag = logistics_flag;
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

        public static class AddressInfoBean {

            private String address_title;
            private String address_detail;

            public String getAddress_title() {
                return address_title;
            }

            public void setAddress_title(String address_title) {
                this.address_title = address_title;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }
        }

        public static class OrderDetailBean {

            /**
             * The company fields describe the shop once for the whole product_list, not per
             * product.
             */
            private String company_id;
            private String company_name;
            private String company_logo;
            private String company_customer_url;
            /**
             * reason and score_info are single Strings for the whole order detail, not per product
             * line.
             */
            private String reason;
            private String score_info;
            /**
             * Each ProductListBean is one line of goods; nothing caps, counts or orders the list.
             */
            private List<ProductListBean> product_list;
            /**
             * Each entry pairs a left and a right String, kept in list order, with no meaning tied
             * to either side here.
             */
            private List<OtherInfoBean> other_info;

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

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getScore_info() {
                return score_info;
            }

            public void setScore_info(String score_info) {
                this.score_info = score_info;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public List<OtherInfoBean> getOther_info() {
                return other_info;
            }

            public void setOther_info(List<OtherInfoBean> other_info) {
                this.other_info = other_info;
            }

            public static class ProductListBean {

                private String goods_id;
                /**
                 * goods_id and sku_id are both text; neither is validated and nothing checks that
                 * they belong together.
                 */
                private String sku_id;
                private String goods_title;
                private String goods_img;
                private String spec_info;
                /**
                 * Prices and buy_num are Strings, so a line total such as price 19.90 times
                 * buy_num 2 giving 39.80 has to be parsed and computed by the caller. Nothing here
                 * computes it, and non-numeric text is stored as is.
                 */
                private String goods_price;
                private String goods_oprice;
                private String buy_num;
                private String activity_img;
                /**
                 * rights_status and rights_status_btn are independent Strings; setting one never
                 * updates the other.
                 */
                private String rights_status;
                private String rights_status_btn;
                /**
                 * Free text; null when no refund message was set.
                 */
                private String store_refund_msg;
                /**
                 * Stored per product, so each line can carry a different link; it is not parsed or
                 * checked here.
                 */
                private String web_url;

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

                public String getActivity_img() {
                    return activity_img;
                }

                public void setActivity_img(String activity_img) {
                    this.activity_img = activity_img;
                }

                public String getRights_status() {
                    return rights_status;
                }

                public void setRights_status(String rights_status) {
                    this.rights_status = rights_status;
                }

                public String getRights_status_btn() {
                    return rights_status_btn;
                }

                public void setRights_status_btn(String rights_status_btn) {
                    this.rights_status_btn = rights_status_btn;
                }

                public String getStore_refund_msg() {
                    return store_refund_msg;
                }

                public void setStore_refund_msg(String store_refund_msg) {
                    this.store_refund_msg = store_refund_msg;
                }

                public String getWeb_url() {
                    return web_url;
                }

                public void setWeb_url(String web_url) {
                    this.web_url = web_url;
                }
            }

            public static class OtherInfoBean {

                /**
                 * Left and right are stored separately, so a row needs both getters, and either
                 * may be null while the other is set.
                 */
                private String other_left;
                private String other_right;

                public String getOther_left() {
                    return other_left;
                }

                public void setOther_left(String other_left) {
                    this.other_left = other_left;
                }

                public String getOther_right() {
                    return other_right;
                }

                public void setOther_right(String other_right) {
                    this.other_right = other_right;
                }
            }
        }

        public static class OrderBtnBean {

            private String button_text;
            /**
             * Border is text rather than a boolean or colour type; no parsing happens here.
             */
            private String button_border;
            /**
             * Held as opaque text; this class does not interpret it or build anything from it.
             */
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

        public static class GroupBean {

            /**
             * Display text only; no code in this class maps it to group states.
             */
            private String statusName;
            /**
             * Strings in the order given; the list's size is not kept in step with ShareBean.num
             * or anything else.
             */
            private List<String> users;
            private ShareBean share;

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public List<String> getUsers() {
                return users;
            }

            public void setUsers(List<String> users) {
                this.users = users;
            }

            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            public static class ShareBean {

                private String title;
                /**
                 * Stored unchecked; no parsing or encoding is done on set or get.
                 */
                private String url;
                /**
                 * short_title and title sit side by side, and neither falls back to the other when
                 * null.
                 */
                private String short_title;
                private String image;
                /**
                 * A primitive int, so it reads 0 rather than null when unset, and setNum cannot
                 * clear it. A group whose users list holds 3 entries still reports whatever num
                 * was last set, since nothing derives it from users.
                 */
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
        }
    }
}
