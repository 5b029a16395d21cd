/*
 * Models a page of shop search results. The top object holds code, hint and a ListBean with two
 * lists of the same CompanyListBean type, company_list for the matches and recommend_list for the
 * recommendations. Each shop carries an id, name, logo and a list of goods, each with an id, image
 * and price. Because CompanyListBean is a MultiItemEntity, shops from either list can share one
 * multi-type adapter list, where getItemType picks each row's view type.
 */
package org.dalvonia.appcoremodule.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of the shops found by a search, with recommended shops on the first page.
 */
public class ShopSearchEntity {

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

        private List<CompanyListBean> company_list;
        /**
         * Uses the same element type as company_list, so entries from both lists can go into one
         * list without conversion.
         */
        private List<CompanyListBean> recommend_list;

        public List<CompanyListBean> getCompany_list() {
            return company_list;
        }

        public void setCompany_list(List<CompanyListBean> company_list) {
            this.company_list = company_list;
        }

        public List<CompanyListBean> getRecommend_list() {
            return recommend_list;
        }

        public void setRecommend_list(List<CompanyListBean> recommend_list) {
            this.recommend_list = recommend_list;
        }

        public static class CompanyListBean implements MultiItemEntity {

            private String id;
            private String name;
            private String logo;
            private List<GoodsRecommendBean> goods_recommend;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public List<GoodsRecommendBean> getGoods_recommend() {
                return goods_recommend;
            }

            public void setGoods_recommend(List<GoodsRecommendBean> goods_recommend) {
                this.goods_recommend = goods_recommend;
            }

            @Override
            public int getItemType() {
                // The type depends only on whether id is null. Any non-null id, even an empty one,
                // gives 0, and null gives -1, so a bean whose id was never set gets its own view
                // type, apart from real shops.
                return id == null ? -1 : 0;
            }

            public static class GoodsRecommendBean {

                private String id;
                private String img;
                /**
                 * A string, so parse it before any arithmetic.
                 */
                private String price;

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
            }
        }
    }
}
