/*
 * Carries everything a shop's home page shows from one reply. Under list sit the customer text, a
 * shop count, the shop's info block, share data, a list of coupons, a ranked list of goods and a
 * page of products. The info, share, coupon and ranked-goods types are nested here. product_list
 * instead reuses the item type nested in ProductEntity, so the home page and that entity read
 * products the same way. Callers go through getList() and then each getter, and any of these may
 * return null when unset.
 */
package org.dalvonia.merchantmodule.entity;

import java.util.List;

/**
 * A shop's home page: its info, share data, coupons, ranked goods and a page of its products.
 */
public class CompanyHomeEntity {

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

        private String customer;
        /**
         * The only int in this class, so an absent value reads as 0, not null, and a zero count
         * cannot be told apart from a missing one.
         */
        private int company_count;
        /**
         * A single object, not a list, so a caller reading getCompany_info().getName() has to
         * check for null first or the call will throw.
         */
        private CompanyInfoBean company_info;
        /**
         * Named in camel case while its siblings use underscores. The name stands as written, and
         * the four fields inside use the same camel case.
         */
        private ShareInfoBean shareInfo;
        private List<FavourBean> favour;
        private List<TopListBean> top_list;
        /**
         * Uses ProductEntity.ListBean.ProductListBean rather than a type of its own, so changing
         * that type also changes what this list holds.
         */
        private List<ProductEntity.ListBean.ProductListBean> product_list;

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public int getCompany_count() {
            return company_count;
        }

        public void setCompany_count(int company_count) {
            this.company_count = company_count;
        }

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public List<FavourBean> getFavour() {
            return favour;
        }

        public void setFavour(List<FavourBean> favour) {
            this.favour = favour;
        }

        public List<TopListBean> getTop_list() {
            return top_list;
        }

        public void setTop_list(List<TopListBean> top_list) {
            this.top_list = top_list;
        }

        public List<ProductEntity.ListBean.ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductEntity.ListBean.ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public static class CompanyInfoBean {

            private String company_id;
            private String name;
            private String business;
            private String logo;
            private String info_url;
            /**
             * Count and code are both text. A count such as "12" has to be parsed before
             * arithmetic, and this class gives collect_code no meaning of its own.
             */
            private String collect_count;
            private String collect_code;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getInfo_url() {
                return info_url;
            }

            public void setInfo_url(String info_url) {
                this.info_url = info_url;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }
        }

        public static class ShareInfoBean {

            /**
             * Four strings that together describe one share: title, description, image and url.
             * Any of them may be null, so a sharing screen has to supply its own fallback.
             */
            private String shareTitle;
            private String shareDesc;
            private String shareImg;
            private String shareUrl;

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
        }

        public static class FavourBean {

            private String id;
            private String coupon_title;
            private String coupon_button;
            /**
             * The coupon amount as text, for example "10" or "10.00", so a reader doing money
             * arithmetic has to parse it and choose how to round.
             */
            private String money;
            private String show_content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCoupon_title() {
                return coupon_title;
            }

            public void setCoupon_title(String coupon_title) {
                this.coupon_title = coupon_title;
            }

            public String getCoupon_button() {
                return coupon_button;
            }

            public void setCoupon_button(String coupon_button) {
                this.coupon_button = coupon_button;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getShow_content() {
                return show_content;
            }

            public void setShow_content(String show_content) {
                this.show_content = show_content;
            }
        }

        /**
         * Carries its own product fields instead of the shared product type, so its items are not
         * interchangeable with product_list entries.
         */
        public static class TopListBean {

            private String product_id;
            private String title;
            private String price;
            private String img;
            /**
             * A flag kept as text rather than as a boolean, so a check has to compare the string,
             * and a null value matches no flag value.
             */
            private String is_presell;
            /**
             * A second price beside price, and both are text. Comparing them needs parsing first,
             * because string order puts "100" before "89".
             */
            private String distribution_price;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getIs_presell() {
                return is_presell;
            }

            public void setIs_presell(String is_presell) {
                this.is_presell = is_presell;
            }

            public String getDistribution_price() {
                return distribution_price;
            }

            public void setDistribution_price(String distribution_price) {
                this.distribution_price = distribution_price;
            }
        }
    }
}
