/*
 * Models the response for one themed selection page. The top object holds code, hint and a
 * ListBeanX with the header and share data, the carousel entries and the goods. The outer holder
 * is ListBeanX and the goods type is ListBean, and both the top object and ListBeanX expose
 * getList, so the goods are reached with getList().getList(). Every leaf value is a String, stored
 * and returned exactly as given, with no checks or defaults.
 */
package org.dalvonia.appcoremodule.entity;

import java.util.List;

/**
 * One page of the goods of a themed selection, with its banner and share data.
 */
public class SelectionActivitiesEntity {

    private String code;
    private String hint;
    private ListBeanX list;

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

    public ListBeanX getList() {
        return list;
    }

    public void setList(ListBeanX list) {
        this.list = list;
    }

    public static class ListBeanX {

        private ItemBean item;
        /**
         * Each entry is a plain string rather than an object, so it carries just one value, with
         * no link or id of its own.
         */
        private List<String> carousel;
        /**
         * Null until set, and an empty list differs from a null one, so callers need both checks
         * before reading the goods.
         */
        private List<ListBean> list;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public List<String> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<String> carousel) {
            this.carousel = carousel;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Header and share data for the page. newPerson and item_style are strings whose values
         * this class does not check.
         */
        public static class ItemBean {

            private String title;
            private String item_style;
            private String newPerson;
            private String share_title;
            private String share_content;
            private String shre_url;
            private String share_image;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getItem_style() {
                return item_style;
            }

            public void setItem_style(String item_style) {
                this.item_style = item_style;
            }

            public String getNewPerson() {
                return newPerson;
            }

            public void setNewPerson(String newPerson) {
                this.newPerson = newPerson;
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

            public String getShre_url() {
                return shre_url;
            }

            public void setShre_url(String shre_url) {
                this.shre_url = shre_url;
            }

            public String getShare_image() {
                return share_image;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }
        }

        /**
         * One product. price, oprice and commission are strings, so a difference such as oprice
         * "20" minus price "15" must be parsed first to give 5. Double.parseDouble throws
         * NumberFormatException on blank or non-numeric text.
         */
        public static class ListBean {

            private String id;
            private String img;
            private String title;
            private String price;
            private String oprice;
            private String commission;
            /**
             * A string flag, so compare it with equals, because == on strings compares references.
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
