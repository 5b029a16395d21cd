/*
 * Holds a mutable tree for a page of comments on goods. The outer object carries code and hint
 * strings, a ListBeanX and a UserInfoBean. The comment data sits two list levels deep: the summary
 * is reached as getList().getList().getComment_info() and the entries as
 * getList().getList().getComment_list(). Each hop is null until set. A CommentListBean can own a
 * ReplyBean and a ReviewBean, and a ReviewBean can own its own ReplyReviewBean. There is no logic
 * beyond getters and setters.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * A page of a goods's comments with their summary.
 */
public class EvaluateListEntity {

    private String code;
    private String hint;
    /**
     * ListBeanX adds one level around the inner ListBean, so a missing outer object and a missing
     * inner object are two separate null cases.
     */
    private ListBeanX list;
    /**
     * userInfo sits beside list rather than inside it. Its userId is not linked to any comment's
     * user_id here, so any match must be made by the caller comparing the strings.
     */
    private UserInfoBean userInfo;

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

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class ListBeanX {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {

            private CommentInfoBean comment_info;
            private List<CommentListBean> comment_list;

            public CommentInfoBean getComment_info() {
                return comment_info;
            }

            public void setComment_info(CommentInfoBean comment_info) {
                this.comment_info = comment_info;
            }

            public List<CommentListBean> getComment_list() {
                return comment_list;
            }

            public void setComment_list(List<CommentListBean> comment_list) {
                this.comment_list = comment_list;
            }

            /**
             * Every field but percent is a primitive, so a summary never filled reads as 0 or 0.0f
             * rather than null. That means "no data" cannot be told apart from a real zero.
             */
            public static class CommentInfoBean {

                private int goods_count;
                /**
                 * star is a float, so a value like 4.5 fits, but float rounding applies if it is
                 * summed or compared for equality.
                 */
                private float star;
                /**
                 * percent is text, not a number; whether it carries a percent sign depends on
                 * whoever sets it, so callers should not assume it parses.
                 */
                private String percent;
                /**
                 * No rule ties the counts together. For example, picture_count can exceed
                 * goods_count, since each setter stores its value without comparing it to the
                 * others.
                 */
                private int picture_count;
                private int review_count;
                private int praise_count;

                public int getGoods_count() {
                    return goods_count;
                }

                public void setGoods_count(int goods_count) {
                    this.goods_count = goods_count;
                }

                public float getStar() {
                    return star;
                }

                public void setStar(float star) {
                    this.star = star;
                }

                public String getPercent() {
                    return percent;
                }

                public void setPercent(String percent) {
                    this.percent = percent;
                }

                public int getPicture_count() {
                    return picture_count;
                }

                public void setPicture_count(int picture_count) {
                    this.picture_count = picture_count;
                }

                public int getReview_count() {
                    return review_count;
                }

                public void setReview_count(int review_count) {
                    this.review_count = review_count;
                }

                public int getPraise_count() {
                    return praise_count;
                }

                public void setPraise_count(int praise_count) {
                    this.praise_count = praise_count;
                }
            }

            public static class CommentListBean {

                /**
                 * user_id, goods_id and order_id are independent strings; nothing here checks that
                 * goods_id matches the goods the rest of the page describes.
                 */
                private String user_id;
                private String goods_id;
                private String order_id;
                private String nickname;
                private String headimgurl;
                /**
                 * grade is a String while the summary's star is a float, so comparing or averaging
                 * grades needs parsing by the caller.
                 */
                private String grade;
                private String created_at;
                private String sku;
                private String content;
                /**
                 * images starts null, so a comment may reach callers with null or an empty list,
                 * and both must be handled.
                 */
                private List<String> images;
                /**
                 * reply and review start null and are set independently, so a comment can have a
                 * review with no reply, or the reverse.
                 */
                private ReplyBean reply;
                private ReviewBean review;

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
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

                public String getGrade() {
                    return grade;
                }

                public void setGrade(String grade) {
                    this.grade = grade;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public String getSku() {
                    return sku;
                }

                public void setSku(String sku) {
                    this.sku = sku;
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

                public ReplyBean getReply() {
                    return reply;
                }

                public void setReply(ReplyBean reply) {
                    this.reply = reply;
                }

                public ReviewBean getReview() {
                    return review;
                }

                public void setReview(ReviewBean review) {
                    this.review = review;
                }

                /**
                 * A null ReplyBean and one whose content is null are different states, and readers
                 * must check both.
                 */
                public static class ReplyBean {

                    private String content;

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }
                }

                /**
                 * ReviewBean repeats created_at, content and images from CommentListBean and adds
                 * its own reply_review, kept apart from the outer comment's reply.
                 */
                public static class ReviewBean {

                    private String created_at;
                    private String content;
                    private List<String> images;
                    private ReplyReviewBean reply_review;

                    public String getCreated_at() {
                        return created_at;
                    }

                    public void setCreated_at(String created_at) {
                        this.created_at = created_at;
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

                    public ReplyReviewBean getReply_review() {
                        return reply_review;
                    }

                    public void setReply_review(ReplyReviewBean reply_review) {
                        this.reply_review = reply_review;
                    }

                    /**
                     * ReplyReviewBean has the same single content field as ReplyBean but is a
                     * separate type, so one cannot be assigned where the other is expected.
                     */
                    public static class ReplyReviewBean {

                        private String content;

                        public String getContent() {
                            return content;
                        }

                        public void setContent(String content) {
                            this.content = content;
                        }
                    }
                }
            }
        }
    }

    /**
     * UserInfoBean is reached with getUserInfo() at the top level and is null until set, whether
     * or not any comments are present.
     */
    public static class UserInfoBean {

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
