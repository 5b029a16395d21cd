/*
 * Holds a page of the user's coupons as code, hint and one ListBean wrapping a list of
 * CompanyCouponListBean entries. Each entry carries ids, a type, an int usable flag, money, texts
 * and a usable period, and every value except is_usable is a String. The classes only store and
 * return what they are given. Readers step from getList() to the list to each entry and handle
 * null at each step.
 */
package org.dalvonia.activityentrancemodule.entity;

import java.util.List;

/**
 * One page of the user's coupons of one kind.
 */
public class MyCouponListEntity {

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

        /**
         * Shares its name and nesting with GetCompanyCouponEntity but not its entry type. These
         * entries have data_id, type and is_usable instead of id, coupon_button and
         * coupon_content, so the two classes cannot be swapped.
         */
        private List<CompanyCouponListBean> company_coupon_list;

        public List<CompanyCouponListBean> getCompany_coupon_list() {
            return company_coupon_list;
        }

        public void setCompany_coupon_list(List<CompanyCouponListBean> company_coupon_list) {
            this.company_coupon_list = company_coupon_list;
        }

        public static class CompanyCouponListBean {

            /**
             * Identifies each entry under this name rather than id, and nothing checks that it is
             * unique or set.
             */
            private String data_id;
            private String type;
            /**
             * A primitive int, so an entry whose value was never set reads 0, the same as an
             * explicit 0.
             */
            private int is_usable;
            /**
             * Text, not a number, so callers parse it before any sum, and a parse fails on null.
             */
            private String money;
            private String title;
            private String describe;
            /**
             * The start and end of the usable period stay raw strings; nothing compares them or
             * checks their format.
             */
            private String usable_start_at;
            private String usable_end_at;
            private String show_content;
            private String detail_content;

            public String getData_id() {
                return data_id;
            }

            public void setData_id(String data_id) {
                this.data_id = data_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getIs_usable() {
                return is_usable;
            }

            public void setIs_usable(int is_usable) {
                this.is_usable = is_usable;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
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

            public String getShow_content() {
                return show_content;
            }

            public void setShow_content(String show_content) {
                this.show_content = show_content;
            }

            public String getDetail_content() {
                return detail_content;
            }

            public void setDetail_content(String detail_content) {
                this.detail_content = detail_content;
            }
        }
    }
}
