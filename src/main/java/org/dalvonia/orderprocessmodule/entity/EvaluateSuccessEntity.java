/*
 * Holds one reply as a mutable tree of plain holders: a code string, a hint string, and a single
 * ListBean that wraps a DataBean, which in turn carries one GoodsInfoBean and a list of
 * GoodsListBean items. Whoever builds the reply fills each level through its setters. Readers walk
 * down with getList().getData() before reaching any goods field, checking each step for null,
 * since no level is created in advance. No method validates, parses or copies anything, and every
 * value comes back exactly as it was stored.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * The commented goods to share and the goods recommended after a comment.
 */
public class EvaluateSuccessEntity {

    /**
     * Kept as text, so any numeric or status meaning is decided by the caller; it stays null until
     * setCode runs.
     */
    private String code;
    private String hint;
    /**
     * Unlike the list in EvaluationListEntity, this field holds one ListBean object, not a
     * collection, so readers call getList().getData() directly with no index.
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
     * A static nested holder with an implicit no-argument constructor, so it can be created
     * without an EvaluateSuccessEntity instance; it only wraps the DataBean.
     */
    public static class ListBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private GoodsInfoBean goodsInfo;
            /**
             * The getter hands back the stored List itself, so adding or removing items through it
             * changes this bean; it is null, not empty, when never set.
             */
            private List<GoodsListBean> goodsList;

            public GoodsInfoBean getGoodsInfo() {
                return goodsInfo;
            }

            public void setGoodsInfo(GoodsInfoBean goodsInfo) {
                this.goodsInfo = goodsInfo;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * Holds the single goods item together with a nickname and avatar; every field is a
             * String, so callers must parse price, oprice and commission themselves and expect
             * null or non-numeric text.
             */
            public static class GoodsInfoBean {

                private String img;
                private String headimgurl;
                private String nickname;
                /**
                 * The accessors keep the underscore spelling, getInvite_code and setInvite_code,
                 * matching the field name exactly.
                 */
                private String invite_code;
                private String commission;
                private String price;
                private String oprice;
                private String shareUrl;
                private String title;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getHeadimgurl() {
                    return headimgurl;
                }

                public void setHeadimgurl(String headimgurl) {
                    this.headimgurl = headimgurl;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getInvite_code() {
                    return invite_code;
                }

                public void setInvite_code(String invite_code) {
                    this.invite_code = invite_code;
                }

                public String getCommission() {
                    return commission;
                }

                public void setCommission(String commission) {
                    this.commission = commission;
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

                public String getShareUrl() {
                    return shareUrl;
                }

                public void setShareUrl(String shareUrl) {
                    this.shareUrl = shareUrl;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * One entry of goodsList; it repeats several GoodsInfoBean field names but shares no
             * type or code with it, so a change to one class does not carry over to the other.
             */
            public static class GoodsListBean {

                private String id;
                private String img;
                private String title;
                private String price;
                private String oprice;
                private String commission;
                /**
                 * A flag kept as text rather than boolean, so callers compare strings and must
                 * handle null when it was never set.
                 */
                private String is_presell;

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

                public String getCommission() {
                    return commission;
                }

                public void setCommission(String commission) {
                    this.commission = commission;
                }

                public String getIs_presell() {
                    return is_presell;
                }

                public void setIs_presell(String is_presell) {
                    this.is_presell = is_presell;
                }
            }
        }
    }
}
