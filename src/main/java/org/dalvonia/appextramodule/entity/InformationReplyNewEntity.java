/*
 * Holds one news comment, its replies and a summary of the news item it sits under, all as plain
 * string fields read and written through getters and setters. The top level carries code and hint
 * next to a ListBean. The ListBean pairs a NewsBean with a CommentBean, and the CommentBean owns
 * the list of ReplyListBean rows. No field is initialised and nothing is computed, so every getter
 * returns null until its setter has run. A caller walking from getList() down to getReply_list()
 * must check each step for null.
 */
package org.dalvonia.appextramodule.entity;

import java.util.List;

/**
 * A news comment with its replies, and the news it belongs to, under "list" (news/comment_detail).
 */
public class InformationReplyNewEntity {

    /**
     * Kept as a string. Nothing in this class reads it or turns it into a number, so any check on
     * its value belongs to the caller.
     */
    private String code;
    private String hint;
    /**
     * Null until setList runs, so getList().getComment() throws a NullPointerException if this was
     * never set.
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

    /**
     * Groups the news summary and the comment. Either one may be null on its own, since neither
     * setter is required.
     */
    public static class ListBean {

        private NewsBean news;
        private CommentBean comment;

        public NewsBean getNews() {
            return news;
        }

        public void setNews(NewsBean news) {
            this.news = news;
        }

        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public static class NewsBean {

            private String title;
            private String short_title;
            private String img;
            /**
             * A count held as text, like every count and time in this file. Parse it before doing
             * arithmetic, and expect null or non-numeric values, since nothing here checks it.
             */
            private String comment_count;
            private String addtime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }

        /**
         * One comment with its counters and markers. reply_count is stored apart from reply_list
         * and nothing here keeps the two in step, so the count can differ from reply_list.size().
         */
        public static class CommentBean {

            private String id;
            private String news_id;
            private String username;
            private String head_pic;
            private String content;
            private String created_at;
            private String reply_count;
            private String praise_count;
            /**
             * Stored and returned exactly as given. This class gives praise_code and delect_code
             * no meaning of its own.
             */
            private String praise_code;
            private String delect_code;
            private List<ReplyListBean> reply_list;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNews_id() {
                return news_id;
            }

            public void setNews_id(String news_id) {
                this.news_id = news_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getReply_count() {
                return reply_count;
            }

            public void setReply_count(String reply_count) {
                this.reply_count = reply_count;
            }

            public String getPraise_count() {
                return praise_count;
            }

            public void setPraise_count(String praise_count) {
                this.praise_count = praise_count;
            }

            public String getPraise_code() {
                return praise_code;
            }

            public void setPraise_code(String praise_code) {
                this.praise_code = praise_code;
            }

            public String getDelect_code() {
                return delect_code;
            }

            public void setDelect_code(String delect_code) {
                this.delect_code = delect_code;
            }

            public List<ReplyListBean> getReply_list() {
                return reply_list;
            }

            /**
             * Keeps the caller's list object itself, not a copy, so later adds or removes on that
             * list show up through getReply_list(). A null list stays null.
             */
            public void setReply_list(List<ReplyListBean> reply_list) {
                this.reply_list = reply_list;
            }

            /**
             * One reply under the comment: its author, the author's picture, the text and its
             * time. All four are strings, and this class keeps no ordering among replies.
             */
            public static class ReplyListBean {

                private String username;
                private String head_pic;
                private String content;
                private String created_at;

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getHead_pic() {
                    return head_pic;
                }

                public void setHead_pic(String head_pic) {
                    this.head_pic = head_pic;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }
            }
        }
    }
}
