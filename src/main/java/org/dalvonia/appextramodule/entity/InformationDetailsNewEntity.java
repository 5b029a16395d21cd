/*
 * Holds the news detail response as nested plain objects, with the envelope's ListBean pairing a
 * NewsBean and a ShareInfoBean. NewsBean carries the page address, content images, comment count,
 * a collect code and a list of comments. Each CommentListBean carries author, text, praise and
 * reply data and its own list of ReplyListBean. Reaching a reply means calling getList, getNews,
 * getComment_list and then getReply_list, and each of these may return null.
 */
package org.dalvonia.appextramodule.entity;

import java.util.List;

/**
 * A news article with its comments and share information, under "list".
 */
public class InformationDetailsNewEntity {

    private String code;
    private String hint;
    /**
     * One object holds both the article and its share data. It is null until set, so check it
     * before calling getNews or getShareInfo.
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
         * Article data and share data are sibling fields, so either can be set without the other.
         */
        private NewsBean news;
        private ShareInfoBean shareInfo;

        public NewsBean getNews() {
            return news;
        }

        public void setNews(NewsBean news) {
            this.news = news;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public static class NewsBean {

            /**
             * The page address is kept as text, and nothing here checks its form.
             */
            private String weburl;
            /**
             * Image addresses in the order given; the list may be null or empty.
             */
            private List<String> content_img;
            /**
             * Stored as text and not tied to the size of comment_list, so the two can differ, for
             * example "12" with 3 comments present.
             */
            private String comment_count;
            /**
             * A code string whose values are not interpreted here.
             */
            private String collect_code;
            /**
             * Each comment carries its replies, so the data is a tree two levels deep: comments,
             * then replies.
             */
            private List<CommentListBean> comment_list;

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public List<String> getContent_img() {
                return content_img;
            }

            public void setContent_img(List<String> content_img) {
                this.content_img = content_img;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            /**
             * Returns the stored list itself, so changes made through it are visible in this
             * object.
             */
            public List<CommentListBean> getComment_list() {
                return comment_list;
            }

            public void setComment_list(List<CommentListBean> comment_list) {
                this.comment_list = comment_list;
            }

            public static class CommentListBean {

                private String id;
                private String news_id;
                private String username;
                private String head_pic;
                private String content;
                private String created_at;
                /**
                 * praise_code and praise_count are independent strings, so updating one leaves the
                 * other as it was.
                 */
                private String praise_code;
                private String praise_count;
                /**
                 * Kept apart from reply_list, so nothing keeps the count and the list in step.
                 */
                private String reply_count;
                private String delect_code;
                /**
                 * Null until set. A comment without replies may hold either null or an empty list.
                 */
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

                public String getPraise_code() {
                    return praise_code;
                }

                public void setPraise_code(String praise_code) {
                    this.praise_code = praise_code;
                }

                public String getPraise_count() {
                    return praise_count;
                }

                public void setPraise_count(String praise_count) {
                    this.praise_count = praise_count;
                }

                public String getReply_count() {
                    return reply_count;
                }

                public void setReply_count(String reply_count) {
                    this.reply_count = reply_count;
                }

                public String getDelect_code() {
                    return delect_code;
                }

                public void setDelect_code(String delect_code) {
                    this.delect_code = delect_code;
                }

                /**
                 * Hands back the live list, so a reply appended to it becomes part of this
                 * comment.
                 */
                public List<ReplyListBean> getReply_list() {
                    return reply_list;
                }

                public void setReply_list(List<ReplyListBean> reply_list) {
                    this.reply_list = reply_list;
                }

                /**
                 * A reply holds only author, avatar, text and time. It has no id, counts or list
                 * of its own, so replies cannot nest further.
                 */
                public static class ReplyListBean {

                    private String username;
                    private String head_pic;
                    private String content;
                    /**
                     * The time is text, so parse it before comparing or sorting.
                     */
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

        /**
         * The share fields are independent of NewsBean, so share text need not match the article
         * shown.
         */
        public static class ShareInfoBean {

            private String shareTitle;
            private String shareDesc;
            /**
             * The address and the image are plain strings, and nothing checks that either is set
             * before it is used.
             */
            private String shareUrl;
            private String shareImg;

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

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }
        }
    }
}
