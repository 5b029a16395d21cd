/*
 * Groups a code, a hint and a ListBean, which holds three single blocks (detail, shreInfo,
 * floatingFrame) and a list of InfoBean. Each InfoBean then holds store fields and three lists of
 * small title/data or icon/title/num rows. Every leaf value is a String, stored as given by a
 * setter and returned as is by the getter, with no parsing or checks anywhere. No constructors are
 * declared, so each object begins with all fields null, and since the nested types are static, any
 * of them can be built without an enclosing instance.
 */
package org.dalvonia.hdmodule.entity;

import java.util.List;

/**
 * The shop home: invite links, share data, floating frame and the info blocks (store, sales, commission, orders), under "list".
 */
public class MyShopHomeDataEntity {

    private String code;
    private String hint;
    /**
     * Null until set; each of the four members inside is also null on its own until set, so a
     * reader must check each before use.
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

        private DetailBean detail;
        /**
         * Typed as ShreInfoBean, whose fields match StoreDistributeEntity's ShareInfoBean, but the
         * two are separate classes and one cannot be assigned to the other.
         */
        private ShreInfoBean shreInfo;
        /**
         * Same fields as the FloatingFrameBean in StoreEntity, yet a different type, so code
         * written for one does not accept the other.
         */
        private FloatingFrameBean floatingFrame;
        /**
         * Any number of InfoBean entries, including none, can be held; the getter returns the
         * stored list itself, not a copy, so edits through it change this object.
         */
        private List<InfoBean> info;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public ShreInfoBean getShreInfo() {
            return shreInfo;
        }

        public void setShreInfo(ShreInfoBean shreInfo) {
            this.shreInfo = shreInfo;
        }

        public FloatingFrameBean getFloatingFrame() {
            return floatingFrame;
        }

        public void setFloatingFrame(FloatingFrameBean floatingFrame) {
            this.floatingFrame = floatingFrame;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * The two strings are set and read independently, and the underscore in invite_store is
         * kept in its getter and setter names.
         */
        public static class DetailBean {

            private String invite_store;
            private String invitation;

            public String getInvite_store() {
                return invite_store;
            }

            public void setInvite_store(String invite_store) {
                this.invite_store = invite_store;
            }

            public String getInvitation() {
                return invitation;
            }

            public void setInvitation(String invitation) {
                this.invitation = invitation;
            }
        }

        public static class ShreInfoBean {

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

        public static class FloatingFrameBean {

            /**
             * Status is a String, so any test on it is a string compare done by the caller;
             * nothing here links status to icon or url.
             */
            private String status;
            private String icon;
            private String url;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Every InfoBean carries all twelve fields, so one type serves each entry of info, and
         * fields a given entry never has set stay null.
         */
        public static class InfoBean {

            private String storeLevel;
            private String storeName;
            private String storeLogo;
            private String inviteCode;
            private String salesTitle;
            /**
             * Text, not a number: "10" + "5" gives "105", so totals or comparisons need a parse by
             * the caller first.
             */
            private String salesAmount;
            private String salesDesc;
            private String webStatus;
            private String webUrl;
            /**
             * This and the two lists below are stored by reference and may each be null or empty
             * independently of the others.
             */
            private List<SalesSectionBean> salesSection;
            private List<CommissionBean> commission;
            private List<OrderListBean> orderList;

            public String getStoreLevel() {
                return storeLevel;
            }

            public void setStoreLevel(String storeLevel) {
                this.storeLevel = storeLevel;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public String getInviteCode() {
                return inviteCode;
            }

            public void setInviteCode(String inviteCode) {
                this.inviteCode = inviteCode;
            }

            public String getSalesTitle() {
                return salesTitle;
            }

            public void setSalesTitle(String salesTitle) {
                this.salesTitle = salesTitle;
            }

            public String getSalesAmount() {
                return salesAmount;
            }

            public void setSalesAmount(String salesAmount) {
                this.salesAmount = salesAmount;
            }

            public String getSalesDesc() {
                return salesDesc;
            }

            public void setSalesDesc(String salesDesc) {
                this.salesDesc = salesDesc;
            }

            public String getWebStatus() {
                return webStatus;
            }

            public void setWebStatus(String webStatus) {
                this.webStatus = webStatus;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }

            public List<SalesSectionBean> getSalesSection() {
                return salesSection;
            }

            public void setSalesSection(List<SalesSectionBean> salesSection) {
                this.salesSection = salesSection;
            }

            public List<CommissionBean> getCommission() {
                return commission;
            }

            public void setCommission(List<CommissionBean> commission) {
                this.commission = commission;
            }

            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            public void setOrderList(List<OrderListBean> orderList) {
                this.orderList = orderList;
            }

            /**
             * SalesSectionBean and CommissionBean have the same two fields but are distinct types,
             * so a list of one cannot be passed where a list of the other is expected.
             */
            public static class SalesSectionBean {

                private String title;
                private String data;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }
            }

            public static class CommissionBean {

                private String title;
                private String data;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }
            }

            /**
             * This OrderListBean lives inside InfoBean and is a different class from the
             * OrderListBean in SaleRecordEntity, so references need the full nested path.
             */
            public static class OrderListBean {

                private String icon;
                private String title;
                /**
                 * Stored as text, so showing it needs no conversion but counting with it does.
                 */
                private String num;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }
    }
}
