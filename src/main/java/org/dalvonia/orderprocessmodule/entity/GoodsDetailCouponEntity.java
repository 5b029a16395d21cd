/*
 * Holds a reply with a code string, a hint string and a list of ListBean entries, each with an id,
 * a title, two money amounts and start and end times. All values stay as strings exactly as set,
 * and no accessor parses, validates or orders them.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * The reply to a goods coupon request.
 */
public class GoodsDetailCouponEntity {

    private String code;
    private String hint;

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

    /**
     * Declared after the code and hint accessors, which has no effect on behavior; it is null
     * until setList runs, and the getter exposes the stored list itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One coupon of the goods' shop.
     */
    public static class ListBean {
        private String id;
        private String title;
        /**
         * money and full_money are text, so any arithmetic or comparison on them needs parsing by
         * the caller, who must also allow for null.
         */
        private String money;
        private String full_money;
        /**
         * Times are kept as raw strings in whatever format was supplied; nothing here converts
         * them or checks that start_time comes before end_time.
         */
        private String start_time;
        private String end_time;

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

        public String getFull_money() {
            return full_money;
        }

        public void setFull_money(String full_money) {
            this.full_money = full_money;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
