/*
 * Holds a mutable tree for an order being confirmed. The outer object carries code and hint
 * strings plus a ListBean with one AddressBean, invoice and score text, and lists of invoice
 * types, payment ways and OrderListBean entries. Each OrderListBean groups one shop's part of the
 * order: its coupon data, its own usable_coupon_list and a goods_list. Each goods entry owns its
 * own freight_templates list. No method computes totals or checks values; every class is fields
 * with getters and setters, and lists are held by reference.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * The order confirmation: address, payment ways and the orders per shop.
 */
public class DetermineOrderEntity {

    private String code;
    private String hint;
    /**
     * list starts null, so getList() must be null-checked before reaching address, payment_list or
     * order_list.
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
         * The address is a single AddressBean rather than a list, so one ListBean holds one
         * address.
         */
        private AddressBean address;
        /**
         * invoice_web and order_invoice are plain strings with no link to order_invoice_type;
         * nothing here checks that they agree.
         */
        private String invoice_web;
        private String order_invoice;
        private List<OrderInvoiceTypeBean> order_invoice_type;
        /**
         * score_deductible_info and score_amount are text; using score_amount in a sum requires
         * the caller to parse it.
         */
        private String score_deductible_info;
        private String score_amount;
        /**
         * payment_list uses this file's own PaymentListBean, whereas
         * DetermineOrderPaymentListEntity uses PayCommonEntity. The two are distinct types and
         * cannot be swapped without conversion.
         */
        private List<PaymentListBean> payment_list;
        /**
         * OrderListBean has no id field of its own. Code that must tell entries apart has only
         * their position in this list and their field values.
         */
        private List<OrderListBean> order_list;

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public String getInvoice_web() {
            return invoice_web;
        }

        public void setInvoice_web(String invoice_web) {
            this.invoice_web = invoice_web;
        }

        public String getOrder_invoice() {
            return order_invoice;
        }

        public void setOrder_invoice(String order_invoice) {
            this.order_invoice = order_invoice;
        }

        public List<OrderInvoiceTypeBean> getOrder_invoice_type() {
            return order_invoice_type;
        }

        public void setOrder_invoice_type(List<OrderInvoiceTypeBean> order_invoice_type) {
            this.order_invoice_type = order_invoice_type;
        }

        public String getScore_deductible_info() {
            return score_deductible_info;
        }

        public void setScore_deductible_info(String score_deductible_info) {
            this.score_deductible_info = score_deductible_info;
        }

        public String getScore_amount() {
            return score_amount;
        }

        public void setScore_amount(String score_amount) {
            this.score_amount = score_amount;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PaymentListBean> payment_list) {
            this.payment_list = payment_list;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        /**
         * AddressBean's four fields are strings with no format check on mobile and no presence
         * check on any of them.
         */
        public static class AddressBean {

            private String id;
            private String address;
            private String truename;
            private String mobile;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * The single field is a primitive int, so a value never set reads as 0 rather than null
         * and cannot be told apart from an explicit 0.
         */
        public static class OrderInvoiceTypeBean {

            private int show;

            public int getShow() {
                return show;
            }

            public void setShow(int show) {
                this.show = show;
            }
        }

        /**
         * is_default is a String, not a boolean, so any test of it compares text. Nothing here
         * ensures that exactly one entry in payment_list is marked.
         */
        public static class PaymentListBean {

            private String payment_id;
            private String payment_icon;
            private String payment_title;
            private String is_default;

            public String getPayment_id() {
                return payment_id;
            }

            public void setPayment_id(String payment_id) {
                this.payment_id = payment_id;
            }

            public String getPayment_icon() {
                return payment_icon;
            }

            public void setPayment_icon(String payment_icon) {
                this.payment_icon = payment_icon;
            }

            public String getPayment_title() {
                return payment_title;
            }

            public void setPayment_title(String payment_title) {
                this.payment_title = payment_title;
            }

            public String getIs_default() {
                return is_default;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }
        }

        public static class OrderListBean {

            private String company_name;
            private String company_logo;
            /**
             * company_logo and company_customer_url are stored as given, with no check that they
             * are well-formed.
             */
            private String company_customer_url;
            /**
             * coupon_id and coupon_amount are independent. Setting one does not clear or change
             * the other, nor the mCouponpo fields below.
             */
            private String coupon_id;
            private String coupon_amount;
            /**
             * buyer_message is free text with no length limit imposed here.
             */
            private String buyer_message;
            /**
             * pay_amount is stored, not computed. Nothing here updates it when coupon_amount,
             * freight_price_sum or the goods prices change.
             */
            private String pay_amount;
            /**
             * freight_free and freight_price_sum are separate strings. Nothing here zeroes
             * freight_price_sum when freight_free is set, or sums the goods' freight_price values
             * into it.
             */
            private String freight_free;
            private String freight_price_sum;
            /**
             * The only field in this file with an initial value. A new OrderListBean reports "1"
             * from getmCouponpoIdType before any setter runs, and passing null to the setter
             * replaces that "1" with null.
             */
            private String mCouponpoIdType = "1";
            /**
             * These three start null and are not derived from usable_coupon_list or coupon_amount;
             * the code that sets them must keep them consistent.
             */
            private String mCouponpoId;
            private String mCouponpoPrice;
            private String mCouponpoOPrice;
            /**
             * usable_coupon_list belongs to the shop entry, separate from each goods entry's
             * goods_coupon_id list. Nothing here links an id in one to an entry in the other.
             */
            private List<UsableCouponListBean> usable_coupon_list;
            private List<GoodsListBean> goods_list;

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

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public void setCoupon_amount(String coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            public String getBuyer_message() {
                return buyer_message;
            }

            public void setBuyer_message(String buyer_message) {
                this.buyer_message = buyer_message;
            }

            public String getPay_amount() {
                return pay_amount;
            }

            public void setPay_amount(String pay_amount) {
                this.pay_amount = pay_amount;
            }

            public String getFreight_free() {
                return freight_free;
            }

            public void setFreight_free(String freight_free) {
                this.freight_free = freight_free;
            }

            public String getFreight_price_sum() {
                return freight_price_sum;
            }

            public void setFreight_price_sum(String freight_price_sum) {
                this.freight_price_sum = freight_price_sum;
            }

            /**
             * The accessor names keep a lower-case m after get and set, matching the field
             * spelling. Renaming one of these four fields means renaming both of its accessors.
             */
            public String getmCouponpoIdType() {
                return mCouponpoIdType;
            }

            public void setmCouponpoIdType(String mCouponpoIdType) {
                this.mCouponpoIdType = mCouponpoIdType;
            }

            public String getmCouponpoId() {
                return mCouponpoId;
            }

            public void setmCouponpoId(String mCouponpoId) {
                this.mCouponpoId = mCouponpoId;
            }

            public String getmCouponpoPrice() {
                return mCouponpoPrice;
            }

            public void setmCouponpoPrice(String mCouponpoPrice) {
                this.mCouponpoPrice = mCouponpoPrice;
            }

            public String getmCouponpoOPrice() {
                return mCouponpoOPrice;
            }

            public void setmCouponpoOPrice(String mCouponpoOPrice) {
                this.mCouponpoOPrice = mCouponpoOPrice;
            }

            public List<UsableCouponListBean> getUsable_coupon_list() {
                return usable_coupon_list;
            }

            public void setUsable_coupon_list(List<UsableCouponListBean> usable_coupon_list) {
                this.usable_coupon_list = usable_coupon_list;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * money, usable_threshold_money, usable_start_at and usable_end_at are Strings. This
             * class neither checks that a threshold is met nor that a date lies in the range.
             */
            public static class UsableCouponListBean {

                private String id;
                private String title;
                private String money;
                /**
                 * type and usable_type are separate strings with no check against a set of allowed
                 * values.
                 */
                private String type;
                private String usable_type;
                private String usable_threshold;
                private String usable_threshold_money;
                private String usable_start_at;
                private String usable_end_at;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUsable_type() {
                    return usable_type;
                }

                public void setUsable_type(String usable_type) {
                    this.usable_type = usable_type;
                }

                public String getUsable_threshold() {
                    return usable_threshold;
                }

                public void setUsable_threshold(String usable_threshold) {
                    this.usable_threshold = usable_threshold;
                }

                public String getUsable_threshold_money() {
                    return usable_threshold_money;
                }

                public void setUsable_threshold_money(String usable_threshold_money) {
                    this.usable_threshold_money = usable_threshold_money;
                }

                public String getUsable_start_at() {
                    return usable_start_at;
                }

                public void setUsable_start_at(String usable_start_at) {
                    this.usable_start_at = usable_start_at;
                }

                public String getUsable_end_at() {
                    return usable_end_at;
                }

                public void setUsable_end_at(String usable_end_at) {
                    this.usable_end_at = usable_end_at;
                }
            }

            /**
             * buy_num, buymin and buymax are text, and nothing here keeps buy_num between the
             * other two. For example, with buymin "1" and buymax "5", setBuy_num("8") stores "8"
             * unchanged. A caller that enforces the range must parse all three.
             */
            public static class GoodsListBean {

                /**
                 * id and sku_id are independent strings; nothing here checks that sku_id belongs
                 * to id.
                 */
                private String id;
                private String sku_id;
                private String title;
                private String sku_info;
                private String img;
                private String price;
                private String buy_num;
                private String buymin;
                private String buymax;
                /**
                 * freight_price is stored as given, not calculated from weight or
                 * freight_templates.
                 */
                private String weight;
                private String freight_price;
                /**
                 * goods_coupon_id is stored by reference; null means no list was set, which is
                 * distinct from an empty list.
                 */
                private List<String> goods_coupon_id;
                private List<FreightTemplatesBean> freight_templates;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public String getSku_info() {
                    return sku_info;
                }

                public void setSku_info(String sku_info) {
                    this.sku_info = sku_info;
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

                public String getBuymin() {
                    return buymin;
                }

                public void setBuymin(String buymin) {
                    this.buymin = buymin;
                }

                public String getBuymax() {
                    return buymax;
                }

                public void setBuymax(String buymax) {
                    this.buymax = buymax;
                }

                public String getWeight() {
                    return weight;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }

                public String getFreight_price() {
                    return freight_price;
                }

                public void setFreight_price(String freight_price) {
                    this.freight_price = freight_price;
                }

                public List<String> getGoods_coupon_id() {
                    return goods_coupon_id;
                }

                public void setGoods_coupon_id(List<String> goods_coupon_id) {
                    this.goods_coupon_id = goods_coupon_id;
                }

                public List<FreightTemplatesBean> getFreight_templates() {
                    return freight_templates;
                }

                public void setFreight_templates(List<FreightTemplatesBean> freight_templates) {
                    this.freight_templates = freight_templates;
                }

                /**
                 * first_num, first_price, other_num and other_price are all strings, and this
                 * class calculates no freight from them. Any formula, and the choice of template,
                 * lies with the code that reads them.
                 */
                public static class FreightTemplatesBean {

                    /**
                     * Nothing here rejects two templates with the same type in one
                     * freight_templates list; both are kept in the order given.
                     */
                    private String type;
                    private String first_num;
                    private String first_price;
                    private String other_num;
                    private String other_price;

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getFirst_num() {
                        return first_num;
                    }

                    public void setFirst_num(String first_num) {
                        this.first_num = first_num;
                    }

                    public String getFirst_price() {
                        return first_price;
                    }

                    public void setFirst_price(String first_price) {
                        this.first_price = first_price;
                    }

                    public String getOther_num() {
                        return other_num;
                    }

                    public void setOther_num(String other_num) {
                        this.other_num = other_num;
                    }

                    public String getOther_price() {
                        return other_price;
                    }

                    public void setOther_price(String other_price) {
                        this.other_price = other_price;
                    }
                }
            }
        }
    }
}
