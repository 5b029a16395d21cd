/*
 * Holds a detailed goods reply as a mutable tree of static nested holders: a code and hint string
 * plus one ListBean that gathers a DetailBean, carousel image strings, a ShareInfoBean, a
 * GroupBean with its RecordBean list, a LikeListBean list, three lists of spec strings and a list
 * of SpecBean rows. Data goes in only through setters and comes out through getters, and no method
 * computes, parses, validates or copies a value. Readers reach every part through getList(), and
 * each level may be null because nothing is created in advance.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * A goods detail page: the goods, its specs, group-buy records, share card and recommendations.
 */
public class GoodsDetailEntity {

    /**
     * Kept as a string, so callers compare text to judge the outcome; it stays null until setCode
     * runs.
     */
    private String code;
    private String hint;
    /**
     * One ListBean object, not a collection, despite the field name; readers call
     * getList().getDetail() and similar getters with no index.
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
     * A static nested holder, creatable without an outer instance through its implicit no-argument
     * constructor; its nine fields are independent, and nothing keeps them consistent with one
     * another.
     */
    public static class ListBean {

        /**
         * Null when never set, so readers check it before reaching any DetailBean field.
         */
        private DetailBean detail;
        /**
         * Each entry is a plain string; the getter returns the stored list itself, so edits by a
         * caller change this bean.
         */
        private List<String> carousel;
        private ShareInfoBean shareInfo;
        private GroupBean group;
        /**
         * Null rather than empty when never set, so callers check for null before looping over it.
         */
        private List<LikeListBean> like_list;
        /**
         * Three separate lists of strings; nothing in this class ties them to the spec1 to spec3
         * strings inside each SpecBean, so any matching between them is left to callers.
         */
        private List<String> spec1;
        private List<String> spec2;
        private List<String> spec3;
        /**
         * One SpecBean per row, kept in the order the setter received them.
         */
        private List<SpecBean> spec;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<String> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<String> carousel) {
            this.carousel = carousel;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public GroupBean getGroup() {
            return group;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }

        public List<LikeListBean> getLike_list() {
            return like_list;
        }

        public void setLike_list(List<LikeListBean> like_list) {
            this.like_list = like_list;
        }

        public List<String> getSpec1() {
            return spec1;
        }

        public void setSpec1(List<String> spec1) {
            this.spec1 = spec1;
        }

        public List<String> getSpec2() {
            return spec2;
        }

        public void setSpec2(List<String> spec2) {
            this.spec2 = spec2;
        }

        public List<String> getSpec3() {
            return spec3;
        }

        public void setSpec3(List<String> spec3) {
            this.spec3 = spec3;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        /**
         * Holds the main goods record; thirty-one of its fields are plain strings, and only
         * bargain_status, coupon_title_message and goods_service are structured.
         */
        public static class DetailBean {

            private String id;
            private String title;
            /**
             * price, oprice, picture_price, distribution_price and present_price are separate
             * strings; none is derived from another here, so each must be set on its own and
             * parsed by callers.
             */
            private String price;
            private String oprice;
            private String picture_price;
            private String distribution_price;
            private String present_price;
            /**
             * Stock is text, not a number; a caller testing for zero stock must parse it and
             * decide how to treat null or non-numeric text.
             */
            private String stock;
            /**
             * The three state fields are independent strings; nothing here enforces any
             * combination of goods_state, goods_buy_state and shelf_state.
             */
            private String goods_state;
            private String goods_buy_state;
            private String shelf_state;
            private String collect_code;
            private String customer;
            /**
             * button_status and button_word are stored separately, so updating one leaves the
             * other unchanged.
             */
            private String button_status;
            private String button_word;
            /**
             * The five activity fields are unrelated strings with no shared validation; setting
             * activity_type neither clears nor checks the other activity values.
             */
            private String activity_code;
            private String activity_type;
            private String activity_info;
            private String activity_explain;
            private String activity_picture;
            /**
             * A flag kept as text rather than boolean and compared by string value; presell_detail
             * is a separate string that does not change when this one does.
             */
            private String is_presell;
            private String presell_detail;
            private String give_score;
            private String inviting_awards;
            private String company_id;
            private String company_name;
            private String company_logo;
            private String video_preview;
            private String video_url;
            /**
             * Field names mix camel case, as in webUrl, with underscore forms, as in
             * ranking_web_url; each accessor follows its field's spelling exactly, so callers use
             * getWebUrl and getRanking_web_url as written.
             */
            private String webUrl;
            private String ranking_web_url;
            private BargainStatusBean bargain_status;
            /**
             * A list of plain strings, returned as the stored instance rather than a copy.
             */
            private List<String> coupon_title_message;
            private List<GoodsServiceBean> goods_service;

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

            public String getPicture_price() {
                return picture_price;
            }

            public void setPicture_price(String picture_price) {
                this.picture_price = picture_price;
            }

            public String getDistribution_price() {
                return distribution_price;
            }

            public void setDistribution_price(String distribution_price) {
                this.distribution_price = distribution_price;
            }

            public String getPresent_price() {
                return present_price;
            }

            public void setPresent_price(String present_price) {
                this.present_price = present_price;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getGoods_state() {
                return goods_state;
            }

            public void setGoods_state(String goods_state) {
                this.goods_state = goods_state;
            }

            public String getGoods_buy_state() {
                return goods_buy_state;
            }

            public void setGoods_buy_state(String goods_buy_state) {
                this.goods_buy_state = goods_buy_state;
            }

            public String getShelf_state() {
                return shelf_state;
            }

            public void setShelf_state(String shelf_state) {
                this.shelf_state = shelf_state;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getCustomer() {
                return customer;
            }

            public void setCustomer(String customer) {
                this.customer = customer;
            }

            public String getButton_status() {
                return button_status;
            }

            public void setButton_status(String button_status) {
                this.button_status = button_status;
            }

            public String getButton_word() {
                return button_word;
            }

            public void setButton_word(String button_word) {
                this.button_word = button_word;
            }

            public String getActivity_code() {
                return activity_code;
            }

            public void setActivity_code(String activity_code) {
                this.activity_code = activity_code;
            }

            public String getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(String activity_type) {
                this.activity_type = activity_type;
            }

            public String getActivity_info() {
                return activity_info;
            }

            public void setActivity_info(String activity_info) {
                this.activity_info = activity_info;
            }

            public String getActivity_explain() {
                return activity_explain;
            }

            public void setActivity_explain(String activity_explain) {
                this.activity_explain = activity_explain;
            }

            public String getActivity_picture() {
                return activity_picture;
            }

            public void setActivity_picture(String activity_picture) {
                this.activity_picture = activity_picture;
            }

            public String getIs_presell() {
                return is_presell;
            }

            public void setIs_presell(String is_presell) {
                this.is_presell = is_presell;
            }

            public String getPresell_detail() {
                return presell_detail;
            }

            public void setPresell_detail(String presell_detail) {
                this.presell_detail = presell_detail;
            }

            public String getGive_score() {
                return give_score;
            }

            public void setGive_score(String give_score) {
                this.give_score = give_score;
            }

            public String getInviting_awards() {
                return inviting_awards;
            }

            public void setInviting_awards(String inviting_awards) {
                this.inviting_awards = inviting_awards;
            }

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

            public String getVideo_preview() {
                return video_preview;
            }

            public void setVideo_preview(String video_preview) {
                this.video_preview = video_preview;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }

            public String getRanking_web_url() {
                return ranking_web_url;
            }

            public void setRanking_web_url(String ranking_web_url) {
                this.ranking_web_url = ranking_web_url;
            }

            public BargainStatusBean getBargain_status() {
                return bargain_status;
            }

            public void setBargain_status(BargainStatusBean bargain_status) {
                this.bargain_status = bargain_status;
            }

            public List<String> getCoupon_title_message() {
                return coupon_title_message;
            }

            public void setCoupon_title_message(List<String> coupon_title_message) {
                this.coupon_title_message = coupon_title_message;
            }

            public List<GoodsServiceBean> getGoods_service() {
                return goods_service;
            }

            public void setGoods_service(List<GoodsServiceBean> goods_service) {
                this.goods_service = goods_service;
            }

            /**
             * Wraps one string, so reading it takes two steps,
             * getBargain_status().getInitial_code(), with a null check between them because the
             * outer field is null until set.
             */
            public static class BargainStatusBean {

                private String initial_code;

                public String getInitial_code() {
                    return initial_code;
                }

                public void setInitial_code(String initial_code) {
                    this.initial_code = initial_code;
                }
            }

            /**
             * One entry of goods_service with an image, a title and a subtitle, all stored as
             * strings.
             */
            public static class GoodsServiceBean {

                private String img;
                /**
                 * The field is spelled titile, and its accessors follow it as getTitile and
                 * setTitile, so code reading this value must use that spelling.
                 */
                private String titile;
                private String sub_title;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getTitile() {
                    return titile;
                }

                public void setTitile(String titile) {
                    this.titile = titile;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public void setSub_title(String sub_title) {
                    this.sub_title = sub_title;
                }
            }
        }

        /**
         * Holds the share card as four independent strings; none of them is filled in from
         * DetailBean, so share text must be set and read here.
         */
        public static class ShareInfoBean {

            private String shareImg;
            private String shareUrl;
            private String shareTitle;
            private String shareDesc;

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public void setShareDesc(String shareDesc) {
                this.shareDesc = shareDesc;
            }
        }

        /**
         * Keeps groupNum, recordCount and buyPrice as strings alongside the record list, with no
         * link computed between them.
         */
        public static class GroupBean {

            private String groupNum;
            /**
             * A separate string; nothing keeps it equal to the size of record, so a recordCount of
             * 3 can come with a list of any length or with a null list.
             */
            private String recordCount;
            private String buyPrice;
            private List<RecordBean> record;

            public String getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(String groupNum) {
                this.groupNum = groupNum;
            }

            public String getRecordCount() {
                return recordCount;
            }

            public void setRecordCount(String recordCount) {
                this.recordCount = recordCount;
            }

            public String getBuyPrice() {
                return buyPrice;
            }

            public void setBuyPrice(String buyPrice) {
                this.buyPrice = buyPrice;
            }

            public List<RecordBean> getRecord() {
                return record;
            }

            public void setRecord(List<RecordBean> record) {
                this.record = record;
            }

            /**
             * One entry of the record list; every field except time is a reference type and so
             * defaults to null.
             */
            public static class RecordBean {

                private String group_record_id;
                private String order_id;
                private String nickname;
                private String headimgurl;
                /**
                 * num and numDetail are two separate strings; numDetail is not built from num
                 * here.
                 */
                private String num;
                private String numDetail;
                /**
                 * The only primitive field in this tree, so it reads 0 rather than null when never
                 * set, and callers cannot tell an unset time from a stored 0.
                 */
                private long time;
                /**
                 * A flag stored as text, not boolean; callers compare its string value and must
                 * allow for null.
                 */
                private String is_mine;
                /**
                 * A list of plain strings, returned as the stored instance; the getter returns
                 * null when it was never set.
                 */
                private List<String> avatar;

                public String getGroup_record_id() {
                    return group_record_id;
                }

                public void setGroup_record_id(String group_record_id) {
                    this.group_record_id = group_record_id;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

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

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getNumDetail() {
                    return numDetail;
                }

                public void setNumDetail(String numDetail) {
                    this.numDetail = numDetail;
                }

                public long getTime() {
                    return time;
                }

                public void setTime(long time) {
                    this.time = time;
                }

                public String getIs_mine() {
                    return is_mine;
                }

                public void setIs_mine(String is_mine) {
                    this.is_mine = is_mine;
                }

                public List<String> getAvatar() {
                    return avatar;
                }

                public void setAvatar(List<String> avatar) {
                    this.avatar = avatar;
                }
            }
        }

        /**
         * One entry of like_list; it shares field names with DetailBean and SpecBean but no type,
         * so changing one class does not affect the others.
         */
        public static class LikeListBean {

            private String id;
            private String title;
            private String img;
            private String price;
            /**
             * Sits beside price as a separate string; no relation between the two is computed
             * here.
             */
            private String distribution_price;
            private String is_presell;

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

            public String getDistribution_price() {
                return distribution_price;
            }

            public void setDistribution_price(String distribution_price) {
                this.distribution_price = distribution_price;
            }

            public String getIs_presell() {
                return is_presell;
            }

            public void setIs_presell(String is_presell) {
                this.is_presell = is_presell;
            }
        }

        /**
         * One spec row; all nineteen fields are strings, so callers must parse quantities, limits
         * and prices themselves.
         */
        public static class SpecBean {

            /**
             * title1 to title3 and spec1 to spec3 are six independent strings; nothing here
             * requires any of them to be set, or to be filled in order.
             */
            private String title1;
            private String title2;
            private String title3;
            private String spec1;
            private String spec2;
            private String spec3;
            private String id;
            private String img;
            private String price;
            /**
             * stock and stock_num are both strings kept apart; neither is derived from the other
             * here.
             */
            private String stock;
            private String stock_num;
            /**
             * buymin, buymax and buymax_total are stored as text, and nothing checks their order;
             * for example, buymin 5 with buymax 2 is accepted unchanged.
             */
            private String buymin;
            private String buymax;
            private String buymax_total;
            /**
             * The group-prefixed fields are separate from price, stock and the buy limits; setting
             * groupPrice leaves price untouched, and the reverse holds too.
             */
            private String groupPrice;
            private String groupStock;
            /**
             * Stored apart from groupStock; nothing derives one from the other.
             */
            private String groupStockShow;
            private String groupBuymaxDay;
            private String groupBuymaxTotal;

            public String getTitle1() {
                return title1;
            }

            public void setTitle1(String title1) {
                this.title1 = title1;
            }

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
            }

            public String getTitle3() {
                return title3;
            }

            public void setTitle3(String title3) {
                this.title3 = title3;
            }

            public String getSpec1() {
                return spec1;
            }

            public void setSpec1(String spec1) {
                this.spec1 = spec1;
            }

            public String getSpec2() {
                return spec2;
            }

            public void setSpec2(String spec2) {
                this.spec2 = spec2;
            }

            public String getSpec3() {
                return spec3;
            }

            public void setSpec3(String spec3) {
                this.spec3 = spec3;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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

            public String getBuymax_total() {
                return buymax_total;
            }

            public void setBuymax_total(String buymax_total) {
                this.buymax_total = buymax_total;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public String getGroupStock() {
                return groupStock;
            }

            public void setGroupStock(String groupStock) {
                this.groupStock = groupStock;
            }

            public String getGroupStockShow() {
                return groupStockShow;
            }

            public void setGroupStockShow(String groupStockShow) {
                this.groupStockShow = groupStockShow;
            }

            public String getGroupBuymaxDay() {
                return groupBuymaxDay;
            }

            public void setGroupBuymaxDay(String groupBuymaxDay) {
                this.groupBuymaxDay = groupBuymaxDay;
            }

            public String getGroupBuymaxTotal() {
                return groupBuymaxTotal;
            }

            public void setGroupBuymaxTotal(String groupBuymaxTotal) {
                this.groupBuymaxTotal = groupBuymaxTotal;
            }
        }
    }
}
