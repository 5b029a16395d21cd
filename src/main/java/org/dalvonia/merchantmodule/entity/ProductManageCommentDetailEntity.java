/*
 * Models one comment with its replies as nested plain beans: the outer object carries code, hint
 * and a ListBean, and that ListBean carries a reply count, one CommentListBean and a list of
 * ReplyListBean. Each method only reads or writes one field, with no checks or copies, so every
 * rule about the values lies with the code that fills and reads these objects.
 */
package org.dalvonia.merchantmodule.entity;

import java.util.List;

/**
 * One comment with its replies.
 */
public class ProductManageCommentDetailEntity {

    private String code;
    private String hint;
    /**
     * Null until setList is called, so any reader must check it before reaching the comment or the
     * replies.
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

        /**
         * An int that starts at 0; nothing here ties it to the size of reply_list, so the count
         * and the list can disagree.
         */
        private int reply_num;
        private CommentListBean comment_list;
        /**
         * Null until set, and callers see a null list differently from an empty one.
         */
        private List<ReplyListBean> reply_list;

        public int getReply_num() {
            return reply_num;
        }

        public void setReply_num(int reply_num) {
            this.reply_num = reply_num;
        }

        public CommentListBean getComment_list() {
            return comment_list;
        }

        public void setComment_list(CommentListBean comment_list) {
            this.comment_list = comment_list;
        }

        public List<ReplyListBean> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<ReplyListBean> reply_list) {
            this.reply_list = reply_list;
        }

        /**
         * Holds a single comment, not a list: ListBean keeps exactly one CommentListBean.
         */
        public static class CommentListBean {

            private String nickname;
            private String headimgurl;
            /**
             * star is text, so a rating must be parsed before any arithmetic, and the class never
             * checks that it parses.
             */
            private String star;
            private String sku_info;
            private String content;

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

        /**
         * Each reply is only a type string and its content; the class puts no limit on which type
         * values appear.
         */
        public static class ReplyListBean {

            private String type;
            private String content;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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
