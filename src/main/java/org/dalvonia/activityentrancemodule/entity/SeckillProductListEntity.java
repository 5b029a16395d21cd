/*
 * Models a page of session goods: the top object holds code, hint and a ListBean that pairs one
 * ActivityItemBean with a list of SeckillGoodsListBean entries. ActivityItemBean carries the
 * session's id, start and end, rule_url, img_list and title_list, plus four share strings. Each
 * goods entry carries ids, prices, flags, stock and sale_num. Every value is a String held and
 * returned as given, with no parsing, copying or checks, so readers must handle null and convert
 * text themselves.
 */
package org.dalvonia.activityentrancemodule.entity;

import java.util.List;

/**
 * One page of the goods of a flash-sale session, with the session's header and share data.
 */
public class SeckillProductListEntity {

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

    /**
     * Static nested holder whose two fields stay null until set, so an unfilled page gives null
     * for both the header and the goods list.
     */
    public static class ListBean {

        /**
         * One header object that sits beside the goods list rather than inside each entry; it is
         * null until its setter runs.
         */
        private ActivityItemBean activity_item;
        /**
         * The getter hands back this same list and the setter keeps the caller's list, so changes
         * made through either reference show in the entity.
         */
        private List<SeckillGoodsListBean> seckill_goods_list;

        public ActivityItemBean getActivity_item() {
            return activity_item;
        }

        public void setActivity_item(ActivityItemBean activity_item) {
            this.activity_item = activity_item;
        }

        public List<SeckillGoodsListBean> getSeckill_goods_list() {
            return seckill_goods_list;
        }

        public void setSeckill_goods_list(List<SeckillGoodsListBean> seckill_goods_list) {
            this.seckill_goods_list = seckill_goods_list;
        }

        public static class ActivityItemBean {

            private String id;
            /**
             * Start and end stay raw strings, and nothing here checks their format or that start
             * comes before end.
             */
            private String start_at;
            private String end_at;
            private String rule_url;
            /**
             * Both are single String fields, not lists, and nothing here splits them into parts.
             */
            private String img_list;
            private String title_list;
            /**
             * Four share strings kept apart from the goods, since the goods entry class has no
             * share fields of its own.
             */
            private String share_title;
            private String share_content;
            private String share_url;
            private String share_img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStart_at() {
                return start_at;
            }

            public void setStart_at(String start_at) {
                this.start_at = start_at;
            }

            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }

            public String getRule_url() {
                return rule_url;
            }

            public void setRule_url(String rule_url) {
                this.rule_url = rule_url;
            }

            public String getImg_list() {
                return img_list;
            }

            public void setImg_list(String img_list) {
                this.img_list = img_list;
            }

            public String getTitle_list() {
                return title_list;
            }

            public void setTitle_list(String title_list) {
                this.title_list = title_list;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }
        }

        public static class SeckillGoodsListBean {

            /**
             * Two separate id strings per entry; nothing here requires them to match or to be
             * unique across the list.
             */
            private String goods_id;
            private String activity_goods_id;
            private String img;
            private String title;
            /**
             * Both prices are text, so numeric work needs a parse. Sorted as strings, they order
             * by characters, so "9" comes after "10".
             */
            private String price;
            private String oprice;
            /**
             * Flags held as strings rather than booleans, so callers compare text and decide how
             * to read null.
             */
            private String is_on;
            private String is_presell;
            /**
             * A date kept as raw text, separate from the header's start_at and never compared with
             * it here.
             */
            private String start_date;
            /**
             * A String here, while GroupDetailEntity keeps its buttonStatus as an int, so the two
             * cannot share one comparison without conversion.
             */
            private String button_status;
            /**
             * Held as text like the prices, with no rounding or currency applied here.
             */
            private String commission_self;
            /**
             * Stock and sale_num are both text, so a calculation such as stock minus sales needs
             * both parsed. With "5" and "3" the parse gives 2, while null or non-digits make the
             * parse throw.
             */
            private String stock;
            private String sale_num;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getActivity_goods_id() {
                return activity_goods_id;
            }

            public void setActivity_goods_id(String activity_goods_id) {
                this.activity_goods_id = activity_goods_id;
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

            public String getIs_on() {
                return is_on;
            }

            public void setIs_on(String is_on) {
                this.is_on = is_on;
            }

            public String getIs_presell() {
                return is_presell;
            }

            public void setIs_presell(String is_presell) {
                this.is_presell = is_presell;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }

            public String getButton_status() {
                return button_status;
            }

            public void setButton_status(String button_status) {
                this.button_status = button_status;
            }

            public String getCommission_self() {
                return commission_self;
            }

            public void setCommission_self(String commission_self) {
                this.commission_self = commission_self;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }
        }
    }
}
