/*
 * Models the response for one navigation entry's goods page. The top object holds code, hint, a
 * userInfo carrying a grade id, and a ListBean with the page header (ItemBean), the banner slides
 * and the goods rows. The classes only store values: each setter keeps the reference it is given
 * and each getter returns it unchanged, so nothing is copied, defaulted or checked. Every field,
 * prices included, is a String or a list, so any field left unset reads null, and numeric use
 * needs parsing first.
 */
package org.dalvonia.appcoremodule.entity;

import java.util.List;

/**
 * One page of the goods of a home navigation entry, with its header and share data.
 */
public class NavigationGoodsListEntity {

    private String code;
    private String hint;
    /**
     * This sits beside list rather than inside it, so the grade id is read with
     * getUserInfo().getGradeId() and needs its own null check, apart from the goods.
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

        private String gradeId;

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }
    }

    /**
     * item, banner and goodsList are independent, so any one can be null while the others are set,
     * and each must be checked on its own.
     */
    public static class ListBean {

        private ItemBean item;
        private BannerBean banner;
        private List<GoodsListBean> goodsList;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public BannerBean getBanner() {
            return banner;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Header data for the whole page. Its share fields describe the page, while each
         * GoodsListBean carries its own shareUrl and shareContent for a single product.
         */
        public static class ItemBean {

            private String title;
            /**
             * A plain string, and this class neither checks nor lists its possible values.
             */
            private String list_style;
            private String contentUrl;
            private String share_title;
            private String share_content;
            private String shareUrl;
            private String share_img;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getList_style() {
                return list_style;
            }

            public void setList_style(String list_style) {
                this.list_style = list_style;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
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

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }
        }

        /**
         * The slides are wrapped in one more object, so they sit at
         * getList().getBanner().getSection_datas(). A null banner and an empty slide list are
         * separate cases to handle.
         */
        public static class BannerBean {

            private List<SectionDatasBean> section_datas;

            public List<SectionDatasBean> getSection_datas() {
                return section_datas;
            }

            public void setSection_datas(List<SectionDatasBean> section_datas) {
                this.section_datas = section_datas;
            }

            /**
             * One slide: an image plus href_model, href and data_id, all kept as raw strings, with
             * no pairing between them enforced here.
             */
            public static class SectionDatasBean {

                private String img;
                private String data_id;
                private String href_model;
                private String href;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getData_id() {
                    return data_id;
                }

                public void setData_id(String data_id) {
                    this.data_id = data_id;
                }

                public String getHref_model() {
                    return href_model;
                }

                public void setHref_model(String href_model) {
                    this.href_model = href_model;
                }

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }
            }
        }

        /**
         * One product row. price, oprice, sharePrice and commission_up are strings, so comparing
         * or summing them needs parsing first. For example, as text "9.90" sorts after "10.5"
         * because '9' comes after '1', even though 9.90 is the smaller number.
         */
        public static class GoodsListBean {

            private String id;
            private String img;
            private String title;
            private String price;
            private String oprice;
            private String commission_up;
            /**
             * A string flag, so test it with equals. This class gives its value no meaning.
             */
            private String is_up;
            private String sharePrice;
            /**
             * The link for this product, separate from ItemBean.shareUrl. Both are plain strings
             * that can be null.
             */
            private String shareUrl;
            private String shareContent;
            private String activity_code;
            private String activity_picture;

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

            public String getCommission_up() {
                return commission_up;
            }

            public void setCommission_up(String commission_up) {
                this.commission_up = commission_up;
            }

            public String getIs_up() {
                return is_up;
            }

            public void setIs_up(String is_up) {
                this.is_up = is_up;
            }

            public String getSharePrice() {
                return sharePrice;
            }

            public void setSharePrice(String sharePrice) {
                this.sharePrice = sharePrice;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public String getActivity_code() {
                return activity_code;
            }

            public void setActivity_code(String activity_code) {
                this.activity_code = activity_code;
            }

            public String getActivity_picture() {
                return activity_picture;
            }

            public void setActivity_picture(String activity_picture) {
                this.activity_picture = activity_picture;
            }
        }
    }
}
