/*
 * Holds a mutable tree of plain text for one after-sales record. The outer object carries code and
 * hint strings plus a ListBean. That ListBean owns one DetailBean, a list of RefundLogBean entries
 * and a list of BtnArrayBean entries. No class here computes or checks anything; each is only
 * fields with a getter and setter per field. Reads chain through getters, as in
 * getList().getDetail().getGoods_title(), and each hop returns null until its setter has run.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * An after-sales request: its details, log and buttons.
 */
public class AfterTheDetailsEntity {

    private String code;
    private String hint;
    /**
     * Starts null. getList() returns exactly the object last passed to setList, so a change made
     * through it is seen by every holder of this entity.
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

        private DetailBean detail;
        /**
         * Lists are stored by reference: setRefund_log keeps the caller's list, so later edits to
         * that list show up here. A null argument stays null rather than becoming an empty list.
         */
        private List<RefundLogBean> refund_log;
        private List<BtnArrayBean> btn_array;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<RefundLogBean> getRefund_log() {
            return refund_log;
        }

        public void setRefund_log(List<RefundLogBean> refund_log) {
            this.refund_log = refund_log;
        }

        public List<BtnArrayBean> getBtn_array() {
            return btn_array;
        }

        public void setBtn_array(List<BtnArrayBean> btn_array) {
            this.btn_array = btn_array;
        }

        public static class DetailBean {

            /**
             * The two status strings are independent fields; nothing here keeps them consistent
             * with each other or with refund_log.
             */
            private String order_status_first;
            private String order_status_second;
            private String goods_img;
            /**
             * buy_num, like goods_price below, is a String. Code that adds or multiplies must
             * parse it and decide what to do with null or non-numeric text, which this class never
             * rejects.
             */
            private String buy_num;
            private String goods_title;
            private String spec_info;
            private String goods_price;
            private String refund_id;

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

            public String getRefund_id() {
                return refund_id;
            }

            public void setRefund_id(String refund_id) {
                this.refund_id = refund_id;
            }
        }

        /**
         * Each RefundLogBean is one log entry. The entries keep whatever order the list was given
         * in, since nothing here sorts them by created_at.
         */
        public static class RefundLogBean {

            private String explain;
            /**
             * created_at is raw text with no date parsing, so its format is whatever the code that
             * sets it supplies.
             */
            private String created_at;
            private String remark;
            /**
             * remarkColor is camelCase among underscored fields, and its accessors follow that
             * spelling, so keep field and accessors in step if either is renamed.
             */
            private String remarkColor;
            /**
             * img starts null, so an entry without images may hold null or an empty list, and
             * readers must handle both.
             */
            private List<String> img;

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRemarkColor() {
                return remarkColor;
            }

            public void setRemarkColor(String remarkColor) {
                this.remarkColor = remarkColor;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }
        }

        public static class BtnArrayBean {

            private String button_border;
            private String button_text;
            /**
             * The spelling herf_model is shared by the field, getHerf_model and setHerf_model, and
             * must stay the same in all three.
             */
            private String herf_model;

            public String getButton_border() {
                return button_border;
            }

            public void setButton_border(String button_border) {
                this.button_border = button_border;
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
