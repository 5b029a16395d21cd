/*
 * Holds one parsed server response: a top-level code and hint, a ListBean carrying a pay_code
 * string and a like_list array of item entries, and a UserInfoBean with four string values. There
 * is no logic here. Each field is private and reached only through a plain getter and setter pair,
 * so a JSON mapper or the caller fills the object and readers pull values out. Field names match
 * the wire keys so that a name-based mapper such as Gson can bind them without annotations. The
 * one key that contains a space is bound through @SerializedName. Any key absent from the payload
 * leaves its field null, or 0 for the single int field.
 */
package org.dalvonia.orderprocessmodule.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaySuccessEntity {

    /**
     * Raw top-level status, kept as text. Nothing here checks it, so callers decide which values
     * count as success and compare with equals.
     */
    private String code;
    private String hint;
    /**
     * Despite its name this is one nested object, not an array. With Gson, a JSON array under this
     * key fails to bind instead of producing a list.
     */
    private ListBean list;
    private UserInfoBean userInfo;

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

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Nested object under the list key, pairing a single pay_code string with the like_list array
     * of item entries.
     */
    public static class ListBean {

        private String pay_code;
        /**
         * Stays null when the key is absent, and an empty JSON array gives an empty list, so
         * callers must check for null before iterating or calling size.
         */
        private List<LikeListBean> like_list;


        public String getPay_code() {
            return pay_code;
        }

        public void setPay_code(String pay_code) {
            this.pay_code = pay_code;
        }

        public List<LikeListBean> getLike_list() {
            return like_list;
        }

        public void setLike_list(List<LikeListBean> like_list) {
            this.like_list = like_list;
        }

        /**
         * One entry of like_list. Nearly every value, including prices, stock counts and the is_
         * flags, is stored as a string, so any arithmetic or ordering needs explicit parsing by
         * the caller, and a non-numeric string survives binding unchanged.
         */
        public static class LikeListBean {

            private String actual_sales;
            private String all_stock;
            private String buymax;
            private String buymin;
            private String commission_up;
            private String company_id;
            private DetailBean detail;
            private String distribution_price;
            private String dummy_sales;
            /**
             * The only numeric field. With Gson a JSON value that is not an integer here makes the
             * whole parse fail rather than being stored.
             */
            private int give_score;
            private String goods_buy_state;
            private String goods_state;
            private String goods_status_code;
            private String id;
            private String img;
            /**
             * Bound from the key without a space. The spaced spelling lands in invitingAwardsAlt
             * instead, so the two fields are filled independently and either or both may be null.
             */
            private String inviting_awards;
            private String is_coupon;
            private String is_distribution;
            private String is_presell;
            private String is_sku;
            private String is_up;
            private String is_upgrade;
            private String leader_price;
            private String mvurl;
            private String oprice;
            private String picture_price;
            /**
             * Held as a plain string. If the payload sends an object under this key, Gson does not
             * flatten it into text.
             */
            private String presell_detail;
            private String price;
            private String price_factory;
            private String price_type;
            private String sale_num;
            private String shelf_state;
            private String short_title;
            private String stock;
            private String stock_num;
            private String title;

            // the server key contains a space
            @SerializedName("inviting _awards")
            private String invitingAwardsAlt;


            public String getActual_sales() {
                return actual_sales;
            }

            public void setActual_sales(String actual_sales) {
                this.actual_sales = actual_sales;
            }

            public String getAll_stock() {
                return all_stock;
            }

            public void setAll_stock(String all_stock) {
                this.all_stock = all_stock;
            }

            public String getBuymax() {
                return buymax;
            }

            public void setBuymax(String buymax) {
                this.buymax = buymax;
            }

            public String getBuymin() {
                return buymin;
            }

            public void setBuymin(String buymin) {
                this.buymin = buymin;
            }

            public String getCommission_up() {
                return commission_up;
            }

            public void setCommission_up(String commission_up) {
                this.commission_up = commission_up;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public DetailBean getDetail() {
                return detail;
            }

            public void setDetail(DetailBean detail) {
                this.detail = detail;
            }

            public String getDistribution_price() {
                return distribution_price;
            }

            public void setDistribution_price(String distribution_price) {
                this.distribution_price = distribution_price;
            }

            public String getDummy_sales() {
                return dummy_sales;
            }

            public void setDummy_sales(String dummy_sales) {
                this.dummy_sales = dummy_sales;
            }

            /**
             * Returns 0 both when the key was missing and when the server sent 0; the two cases
             * cannot be told apart here.
             */
            public int getGive_score() {
                return give_score;
            }

            public void setGive_score(int give_score) {
                this.give_score = give_score;
            }

            public String getGoods_buy_state() {
                return goods_buy_state;
            }

            public void setGoods_buy_state(String goods_buy_state) {
                this.goods_buy_state = goods_buy_state;
            }

            public String getGoods_state() {
                return goods_state;
            }

            public void setGoods_state(String goods_state) {
                this.goods_state = goods_state;
            }

            public String getGoods_status_code() {
                return goods_status_code;
            }

            public void setGoods_status_code(String goods_status_code) {
                this.goods_status_code = goods_status_code;
            }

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

            public String getInviting_awards() {
                return inviting_awards;
            }

            public void setInviting_awards(String inviting_awards) {
                this.inviting_awards = inviting_awards;
            }

            public String getIs_coupon() {
                return is_coupon;
            }

            public void setIs_coupon(String is_coupon) {
                this.is_coupon = is_coupon;
            }

            public String getIs_distribution() {
                return is_distribution;
            }

            public void setIs_distribution(String is_distribution) {
                this.is_distribution = is_distribution;
            }

            public String getIs_presell() {
                return is_presell;
            }

            public void setIs_presell(String is_presell) {
                this.is_presell = is_presell;
            }

            public String getIs_sku() {
                return is_sku;
            }

            public void setIs_sku(String is_sku) {
                this.is_sku = is_sku;
            }

            public String getIs_up() {
                return is_up;
            }

            public void setIs_up(String is_up) {
                this.is_up = is_up;
            }

            public String getIs_upgrade() {
                return is_upgrade;
            }

            public void setIs_upgrade(String is_upgrade) {
                this.is_upgrade = is_upgrade;
            }

            public String getLeader_price() {
                return leader_price;
            }

            public void setLeader_price(String leader_price) {
                this.leader_price = leader_price;
            }

            public String getMvurl() {
                return mvurl;
            }

            public void setMvurl(String mvurl) {
                this.mvurl = mvurl;
            }

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
            }

            public String getPicture_price() {
                return picture_price;
            }

            public void setPicture_price(String picture_price) {
                this.picture_price = picture_price;
            }

            public String getPresell_detail() {
                return presell_detail;
            }

            public void setPresell_detail(String presell_detail) {
                this.presell_detail = presell_detail;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice_factory() {
                return price_factory;
            }

            public void setPrice_factory(String price_factory) {
                this.price_factory = price_factory;
            }

            public String getPrice_type() {
                return price_type;
            }

            public void setPrice_type(String price_type) {
                this.price_type = price_type;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getShelf_state() {
                return shelf_state;
            }

            public void setShelf_state(String shelf_state) {
                this.shelf_state = shelf_state;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getStock_num() {
                return stock_num;
            }

            public void setStock_num(String stock_num) {
                this.stock_num = stock_num;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Reads only the value bound from the spaced key. It does not fall back to
             * inviting_awards when that value is null.
             */
            public String get_$Inviting_awards24() {
                return invitingAwardsAlt;
            }

            /**
             * Writing here leaves inviting_awards untouched, and vice versa.
             */
            public void set_$Inviting_awards24(String invitingAwardsAlt) {
                this.invitingAwardsAlt = invitingAwardsAlt;
            }

            /**
             * Nested object under detail holding a single URL string. The detail field itself is
             * null when its key is absent, so check it before calling getRanking_web_url.
             */
            public static class DetailBean {

                private String ranking_web_url;

                public String getRanking_web_url() {
                    return ranking_web_url;
                }

                public void setRanking_web_url(String ranking_web_url) {
                    this.ranking_web_url = ranking_web_url;
                }
            }
        }
    }

    /**
     * Nested object under userInfo with four string values. The whole object is null if the key is
     * missing, so each getter call needs a prior null check on getUserInfo.
     */
    public static class UserInfoBean {

        private String gradeId;
        private String inviteCode;
        private String status;
        private String userId;

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
