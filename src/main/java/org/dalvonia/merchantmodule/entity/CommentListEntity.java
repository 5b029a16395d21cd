/*
 * Holds one reply for a product's comments: a code and a hint at the top level, then list, then
 * comment_list, whose entries each carry a nickname, an avatar url, a star value, the sku text and
 * the comment body. Readers go through getList().getComment_list() and then each entry's getters,
 * and every level can be null until its setter is called.
 */
package org.dalvonia.merchantmodule.entity;

import java.util.List;

/**
 * One page of the comments on a product.
 */
public class CommentListEntity {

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
         * Stays null until setComment_list is called, and an unset list is a different state from
         * an empty page, so a caller has to check for null before iterating.
         */
        private List<CommentListBean> comment_list;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public static class CommentListBean {

            private String id;
            private String nickname;
            private String headimgurl;
            /**
             * Kept as text, so a reader that needs a number has to parse it, for example "4" to 4,
             * and handle text that is not a number.
             */
            private String star;
            private String sku_info;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getSku_info() {
                return sku_info;
            }

            public void setSku_info(String sku_info) {
                this.sku_info = sku_info;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
