/*
 * Holds one page of shop products: a code and a hint, then list, then product_list, whose items
 * each carry an id, a title, an image and a price, all as text. Its item type is nested here and
 * is separate from the ProductListBean nested in ProductEntity. The two are not interchangeable
 * even though they share a name.
 */
package org.dalvonia.merchantmodule.entity;

import java.util.List;

/**
 * One page of the shop's products.
 */
public class CompanyPrductEntity {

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
         * Null until set, which is a different state from an empty page.
         */
        private List<ProductListBean> product_list;

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public static class ProductListBean {

            private String product_id;
            private String title;
            private String img;
            /**
             * The price as text, for example "19.90". It has to be parsed before any sum or
             * comparison, because string order puts "100" before "19.90".
             */
            private String price;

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

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }
        }
    }
}
