/*
 * Holds a code, a hint and a ListBean with a rule string, a store card, share data and a list of
 * goods. Each class only stores what its setters get and returns it from its getters, with no
 * logic, parsing or validation. With no constructors declared, every object starts with all fields
 * null.
 */
package org.dalvonia.hdmodule.entity;

import java.util.List;

/**
 * The invite-a-shop page: rules link, store card, share data and goods for the share picture, under "list".
 */
public class StoreDistributeEntity {

    private String code;
    private String hint;
    /**
     * Null until set; storeInfo, shareInfo and goods inside it are each null on their own until
     * set.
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
         * A single String kept as given; nothing checks its format.
         */
        private String rule;
        private StoreInfoBean storeInfo;
        private ShareInfoBean shareInfo;
        /**
         * Stored by reference: setGoods keeps the caller's list and getGoods returns it, so edits
         * through either are shared, and the order is whatever the list has.
         */
        private List<GoodsBean> goods;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Its inviteCode is a field of this class alone, with no link in this code to the
         * inviteCode fields of the other entity classes in this package.
         */
        public static class StoreInfoBean {

            private String username;
            private String headimgurl;
            private String inviteCode;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getInviteCode() {
                return inviteCode;
            }

            public void setInviteCode(String inviteCode) {
                this.inviteCode = inviteCode;
            }
        }

        /**
         * Same four fields as ShreInfoBean in MyShopHomeDataEntity, but a separate type, so values
         * move between them only by copying each field.
         */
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

        public static class GoodsBean {

            private String title;
            /**
             * Text, so "9.90" is kept with its trailing zero exactly as given, and arithmetic
             * needs a parse at the caller.
             */
            private String price;
            private String img;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
