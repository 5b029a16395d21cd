/*
 * Plain holder for a reply whose list carries a MemberInfoBean for the store and a list of
 * GoodsBean entries. Each getter returns its field as stored, and each setter replaces it. Two
 * nested classes share the name ShareInfoBean. The one under MemberInfoBean has only shareUrl,
 * while the one under GoodsBean adds title, description and image fields, so code must name the
 * outer class to pick the right one. Values are Strings or nested holders, and nothing is
 * defaulted, so unset fields are null.
 */
package org.dalvonia.hdmodule.entity;

import java.util.List;

/**
 * The distributor's store card and one page of its goods, under "list".
 */
public class DistributeGoodsEntity {

    /**
     * code and hint are Strings, so compare code as text; neither is checked here.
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

        /**
         * Null until setMemberInfo runs, so callers reading storeName should check it first.
         */
        private MemberInfoBean memberInfo;
        /**
         * The list itself is stored and returned, not copied, and it is null until setGoods runs.
         */
        private List<GoodsBean> goods;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class MemberInfoBean {

            private String storeName;
            private String storeText;
            private String storeLogo;
            private String businessCard;
            /**
             * A String whose form nothing here checks.
             */
            private String inviteCode;
            /**
             * Resolves to MemberInfoBean.ShareInfoBean, which holds only shareUrl, not GoodsBean's
             * class of the same name.
             */
            private ShareInfoBean shareInfo;

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreText() {
                return storeText;
            }

            public void setStoreText(String storeText) {
                this.storeText = storeText;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public String getBusinessCard() {
                return businessCard;
            }

            public void setBusinessCard(String businessCard) {
                this.businessCard = businessCard;
            }

            public String getInviteCode() {
                return inviteCode;
            }

            public void setInviteCode(String inviteCode) {
                this.inviteCode = inviteCode;
            }

            public ShareInfoBean getShareInfo() {
                return shareInfo;
            }

            public void setShareInfo(ShareInfoBean shareInfo) {
                this.shareInfo = shareInfo;
            }

            /**
             * Shares its simple name with GoodsBean.ShareInfoBean but has only one field, so the
             * two types are not interchangeable.
             */
            public static class ShareInfoBean {

                private String shareUrl;

                public String getShareUrl() {
                    return shareUrl;
                }

                public void setShareUrl(String shareUrl) {
                    this.shareUrl = shareUrl;
                }
            }
        }

        /**
         * One goods entry with twelve fields: eleven Strings and one nested share holder.
         */
        public static class GoodsBean {

            /**
             * id and goods_id are separate fields, and nothing here links them, so check which one
             * a caller needs.
             */
            private String id;
            private String goods_id;
            private String title;
            private String img;
            /**
             * price, oprice and picture_price are three separate Strings; nothing here compares
             * them or parses them as numbers.
             */
            private String price;
            private String oprice;
            private String picture_price;
            /**
             * Counts kept as text, so parse saleNums and stock before comparing them, and expect
             * null when they are unset.
             */
            private String saleNums;
            private String stock;
            /**
             * A String, not a boolean, so callers compare its text; no allowed values are defined
             * here.
             */
            private String is_presell;
            /**
             * Kept as text, like the prices.
             */
            private String commission_self;
            /**
             * Inside GoodsBean this name resolves to the four-field ShareInfoBean declared below,
             * not the store's class.
             */
            private ShareInfoBean shareInfo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getSaleNums() {
                return saleNums;
            }

            public void setSaleNums(String saleNums) {
                this.saleNums = saleNums;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getIs_presell() {
                return is_presell;
            }

            public void setIs_presell(String is_presell) {
                this.is_presell = is_presell;
            }

            public String getCommission_self() {
                return commission_self;
            }

            public void setCommission_self(String commission_self) {
                this.commission_self = commission_self;
            }

            /**
             * Returns the goods share holder, whose shareUrl is separate from the store's own
             * shareUrl.
             */
            public ShareInfoBean getShareInfo() {
                return shareInfo;
            }

            public void setShareInfo(ShareInfoBean shareInfo) {
                this.shareInfo = shareInfo;
            }

            /**
             * Four Strings for sharing one goods item; none is checked or filled in here.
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
        }
    }
}
