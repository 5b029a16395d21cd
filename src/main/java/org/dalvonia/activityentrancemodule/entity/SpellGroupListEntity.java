/*
 * Models a page of group-buy goods. Beside code and hint, the top object holds a UserInfoBean with
 * a grade id, plus a ListBean with a rule string, one ActivityItemBean, one ShareInfoBean and a
 * list of GoodsListBean entries. Each goods entry has its own share fields in addition to the
 * page-level ShareInfoBean. All values are Strings stored and returned as given, with no parsing,
 * copying or checks.
 */
package org.dalvonia.activityentrancemodule.entity;

import java.util.List;

/**
 * One page of the group-buy goods, with the activity header, share data and the user's grade.
 */
public class SpellGroupListEntity {

    private String code;
    private String hint;
    /**
     * Sits beside list rather than inside it, so a reader reaches the grade through getUserInfo(),
     * which is null until set.
     */
    private UserInfoBean userInfo;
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

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class UserInfoBean {

        /**
         * A String id, so any comparison against grades is a string comparison unless the caller
         * parses it.
         */
        private String gradeId;

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }
    }

    /**
     * Static nested holder for the four page parts, each of which stays null until its setter
     * runs.
     */
    public static class ListBean {

        /**
         * A single string at list level, not one per goods entry.
         */
        private String rule;
        private ActivityItemBean activity_item;
        /**
         * Page-level share data under camelCase names, unlike the snake_case share_ fields on each
         * goods entry. The two sets are stored apart, and nothing keeps them in step.
         */
        private ShareInfoBean shareInfo;
        /**
         * Stored and returned by reference, so changes made through either side show up in the
         * entity; null and an empty list stay distinct.
         */
        private List<GoodsListBean> goods_list;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public ActivityItemBean getActivity_item() {
            return activity_item;
        }

        public void setActivity_item(ActivityItemBean activity_item) {
            this.activity_item = activity_item;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Holds only title and img, fewer fields than the same-named class in
         * SeckillProductListEntity, so the two are not interchangeable.
         */
        public static class ActivityItemBean {

            private String title;
            private String img;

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
        }

        public static class ShareInfoBean {

            private String shareTitle;
            private String shareDesc;
            private String shareUrl;
            private String shareImg;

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

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }
        }

        /**
         * The getters here come in a different order from the fields, which changes nothing at
         * runtime. Each of the eleven fields still has one getter and one setter.
         */
        public static class GoodsListBean {
            private String goods_id;
            private String title;
            private String img;
            /**
             * Held as text, so any numeric use needs a parse, which throws on null or non-digits.
             */
            private String group_num;
            /**
             * price and share_price are separate strings; nothing here derives one from the other
             * or checks that they agree.
             */
            private String price;
            /**
             * Text like the prices, and no arithmetic is done on it here.
             */
            private String commission_up;
            /**
             * Per-entry share fields, read independently of the page's ShareInfoBean, so one may
             * be set while the other is null.
             */
            private String share_img;
            private String share_price;
            private String share_title;
            private String share_content;
            private String share_url;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCommission_up() {
                return commission_up;
            }

            public void setCommission_up(String commission_up) {
                this.commission_up = commission_up;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public String getShare_price() {
                return share_price;
            }

            public void setShare_price(String share_price) {
                this.share_price = share_price;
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

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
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

            public String getGroup_num() {
                return group_num;
            }

            public void setGroup_num(String group_num) {
                this.group_num = group_num;
            }
        }
    }
}
