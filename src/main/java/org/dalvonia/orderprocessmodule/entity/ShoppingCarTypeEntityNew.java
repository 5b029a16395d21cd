/*
 * Holds a reply listing specs: code and hint on top, and a wrapper whose spec_list carries each
 * spec's id, title, image, price and stock, all as text. ModifySpecPresenter reads spec_list in
 * order and matches a spec's id against a cart row's sku_id, so the order and ids here decide the
 * tag order and which spec starts chosen.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * The specs a cart goods can be switched to.
 */
public class ShoppingCarTypeEntityNew {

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
         * Stored by reference; a null list makes ModifySpecPresenter's loop throw.
         */
        private List<SpecListBean> spec_list;

        public List<SpecListBean> getSpec_list() {
            return spec_list;
        }

        public void setSpec_list(List<SpecListBean> spec_list) {
            this.spec_list = spec_list;
        }

        /**
         * price and stock are Strings shown as given by the presenter; a spec with a null id makes
         * the presenter's equals check throw.
         */
        public static class SpecListBean {

            private String id;
            private String title;
            private String img;
            private String price;
            private String stock;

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

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }
        }
    }
}
