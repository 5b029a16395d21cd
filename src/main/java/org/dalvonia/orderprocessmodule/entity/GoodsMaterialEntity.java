/*
 * Holds a goods share-materials response as plain data, with no logic: a code and a hint wrap one
 * ListBean, which pairs a single ShareInfoBean with a datas list of DatasBean entries, each an
 * author, text and images. Every field starts null until its setter runs, and each setter keeps
 * the reference it is given. So a caller walking the tree, for example
 * getList().getShareInfo().getTitle(), must check for null at each level first.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * A page of a goods's share materials and the goods card to share them with.
 */
public class GoodsMaterialEntity {

    /**
     * Kept as a String, so any check against an expected result code has to compare text; nothing
     * in this class parses or checks it.
     */
    private String code;
    private String hint;
    /**
     * Holds a single ListBean object, not a collection, and stays null until setList is called, so
     * readers check it before going deeper.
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

        private ShareInfoBean shareInfo;
        /**
         * Stored and returned by reference, so adding to the list that getDatas returns changes
         * this object's content too.
         */
        private List<DatasBean> datas;

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public static class ShareInfoBean {

            private String img;
            /**
             * picture_price and oprice are Strings, so any sum, comparison or formatting needs
             * parsing by the caller, and non-numeric text is stored as given.
             */
            private String picture_price;
            private String oprice;
            /**
             * Stored as plain text; no parsing, encoding or checking happens on set or get.
             */
            private String shareUrl;
            private String title;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPicture_price() {
                return picture_price;
            }

            public void setPicture_price(String picture_price) {
                this.picture_price = picture_price;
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

        public static class DatasBean {

            private String author;
            private String author_avatar;
            private String content;
            /**
             * May be null or empty; nothing here supplies a default list, so callers must check
             * before iterating.
             */
            private List<String> images;

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getAuthor_avatar() {
                return author_avatar;
            }

            public void setAuthor_avatar(String author_avatar) {
                this.author_avatar = author_avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}
