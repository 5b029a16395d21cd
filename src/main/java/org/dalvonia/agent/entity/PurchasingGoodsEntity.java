/*
 * Models the stock-order reply: a status code, a hint and a ListBean with a consult phone, the
 * minimum order amount and its message, one AddressBean and a list of GoodsListBean items. Most
 * values are Strings, including prices, stock and purchase limits, so any arithmetic needs
 * parsing. default_select and default_number are ints that read 0 when never set. Each class only
 * stores and returns what it is given.
 */
package org.dalvonia.agent.entity;

import java.util.List;

/**
 * The agent's stock goods with the delivery address and the minimum order amount.
 */
public class PurchasingGoodsEntity {

    /**
     * Reply status as text, compared with equals.
     */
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

        private String consult_phone;
        /**
         * Amount as text. Its message is kept separately in order_min_amount_mes, and nothing here
         * links the two.
         */
        private String order_min_amount;
        private String order_min_amount_mes;
        /**
         * A single address object, not a list; null when no address was set.
         */
        private AddressBean address;
        /**
         * List reference stored as given, so a caller's later edits to it show through
         * getGoods_list.
         */
        private List<GoodsListBean> goods_list;

        public String getConsult_phone() {
            return consult_phone;
        }

        public void setConsult_phone(String consult_phone) {
            this.consult_phone = consult_phone;
        }

        public String getOrder_min_amount() {
            return order_min_amount;
        }

        public void setOrder_min_amount(String order_min_amount) {
            this.order_min_amount = order_min_amount;
        }

        public String getOrder_min_amount_mes() {
            return order_min_amount_mes;
        }

        public void setOrder_min_amount_mes(String order_min_amount_mes) {
            this.order_min_amount_mes = order_min_amount_mes;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public static class AddressBean {

            /**
             * Address id as a String, separate from the ids of goods entries.
             */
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
         * One entry of goods_list. Every field except the last two is a String, so a null check is
         * needed before parsing any of them.
         */
        public static class GoodsListBean {

            /**
             * Goods id as a String; ErrorMsgBean in PurchasingMesEntity also carries an id String.
             */
            private String id;
            /**
             * Image reference kept as a string; nothing here loads or checks it.
             */
            private String img;
            private String title;
            private String price;
            /**
             * Kept as text beside price; this class neither compares nor converts the two.
             */
            private String oprice;
            private String mes;
            /**
             * stock, buymin and buymax are Strings. Checking an order quantity against them means
             * parsing all three, and any of them may be null.
             */
            private String stock;
            private String buymin;
            private String buymax;
            /**
             * Stored as given; no URL form is checked.
             */
            private String web_url;
            /**
             * Primitive int, so a value that was never set reads as 0 rather than null.
             */
            private int default_select;
            /**
             * Also an int with default 0; unlike buymin and buymax it needs no parsing.
             */
            private int default_number;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
            }

            public String getMes() {
                return mes;
            }

            public void setMes(String mes) {
                this.mes = mes;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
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

            public String getWeb_url() {
                return web_url;
            }

            public void setWeb_url(String web_url) {
                this.web_url = web_url;
            }

            public int getDefault_select() {
                return default_select;
            }

            public void setDefault_select(int default_select) {
                this.default_select = default_select;
            }

            public int getDefault_number() {
                return default_number;
            }

            public void setDefault_number(int default_number) {
                this.default_number = default_number;
            }
        }
    }
}
