/*
 * Holds one comment record as nested plain data: ListBean joins an ItemInfoBean describing the
 * goods with a CommentInfoBean describing what was written. The comment nests a ReviewBean with
 * its own text and images and a ReplyBean with text only. A reader of the full thread walks
 * getList, then getComment_info, then getReview or getReply. Each level may be null because no
 * constructor or default fills it.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * The user's comment on a bought goods with its follow-up and reply.
 */
public class MyCommentEntity {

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
         * Item and comment sit side by side with nothing that checks the goods in item_info
         * matches the comment's order_id.
         */
        private ItemInfoBean item_info;
        private CommentInfoBean comment_info;

        public ItemInfoBean getItem_info() {
            return item_info;
        }

        public void setItem_info(ItemInfoBean item_info) {
            this.item_info = item_info;
        }

        public CommentInfoBean getComment_info() {
            return comment_info;
        }

        public void setComment_info(CommentInfoBean comment_info) {
            this.comment_info = comment_info;
        }

        public static class ItemInfoBean {

            private String goods_id;
            private String img;
            /**
             * sku is plain text with no format rules in this class.
             */
            private String sku;
            private String goods_title;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }
        }

        public static class CommentInfoBean {

            private String id;
            private String order_id;
            /**
             * created_at stays a String; turning it into a date is left to the reader, and any
             * text is accepted.
             */
            private String created_at;
            private String content;
            /**
             * Images of the first comment only; ReviewBean keeps its own images list, so the two
             * sets never mix inside this object.
             */
            private List<String> images;
            /**
             * Null when absent; check before calling getContent or getImages on it.
             */
            private ReviewBean review;
            /**
             * ReplyBean holds only content, so a reply in this model carries no images, unlike the
             * comment and the review.
             */
            private ReplyBean reply;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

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

            public ReviewBean getReview() {
                return review;
            }

            public void setReview(ReviewBean review) {
                this.review = review;
            }

            public ReplyBean getReply() {
                return reply;
            }

            public void setReply(ReplyBean reply) {
                this.reply = reply;
            }

            public static class ReviewBean {

                private String content;
                /**
                 * A separate list from CommentInfoBean.images, kept by reference as given; null
                 * and empty are both possible.
                 */
                private List<String> images;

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

            public static class ReplyBean {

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
