/*
 * Plain holder for a reply whose list groups three parts: a UserInfoBean for the fan, a
 * NavigationBean of totals, and a list of OrderListBean in which each order carries its own list
 * of GoodsListBean. Reaching one goods line takes four steps: getList, getOrder_list, one order,
 * then getGoods_list. Any step may be null, since nothing here sets defaults. Getters return the
 * stored objects and lists themselves, not copies.
 */
package org.dalvonia.hdmodule.entity;

import java.util.List;

/**
 * A fan's profile, totals and one page of the fan's orders, under "list".
 */
public class FansDetailEntity {

    /**
     * code and hint are Strings; nothing here checks them.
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

        private UserInfoBean userInfo;
        private NavigationBean navigation;
        /**
         * Orders for one page. The list is held and returned as is, and it is null until
         * setOrder_list runs.
         */
        private List<OrderListBean> order_list;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public NavigationBean getNavigation() {
            return navigation;
        }

        public void setNavigation(NavigationBean navigation) {
            this.navigation = navigation;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        /**
         * The fan's name and head image address, both Strings that may be null.
         */
        public static class UserInfoBean {

            private String nickname;
            private String headimgurl;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }
        }

        /**
         * Totals kept apart from the order list; nothing here sums order_list to fill them.
         */
        public static class NavigationBean {

            /**
             * nums and money are kept as text, so parse them before any arithmetic.
             */
            private String nums;
            private String money;

            public String getNums() {
                return nums;
            }

            public void setNums(String nums) {
                this.nums = nums;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        /**
         * One order: four Strings plus its own goods list.
         */
        public static class OrderListBean {

            /**
             * Kept as text; no date format is checked or parsed here.
             */
            private String created_at;
            /**
             * A String, so callers compare its text; no values are listed here.
             */
            private String status;
            private String orderTitle;
            /**
             * orderTitle and order_bottom are separate Strings, and nothing here links them.
             */
            private String order_bottom;
            /**
             * The goods lines of this order, the inner level of the two nested lists; null until
             * set.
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

            public String getOrderTitle() {
                return orderTitle;
            }

            public void setOrderTitle(String orderTitle) {
                this.orderTitle = orderTitle;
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
             * One goods line of an order: six Strings, none of them parsed or checked here.
             */
            public static class GoodsListBean {

                private String goods_img;
                private String goods_title;
                private String spec_info;
                /**
                 * goods_price, buy_num and commission are all text, and no total is computed from
                 * them here, so a caller multiplying price by count must parse both first.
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
