/*
 * Models one recommendation response as nested mutable holders. The top level has a code, a hint
 * and a ListBean. ListBean pairs one ItemBean, which holds the page title and the share title,
 * content, url and image, with a list of GoodsBeanX posts. Each GoodsBeanX carries a nickname, an
 * avatar, a title, content, a created_at string and its own list of GoodsBean goods, each with an
 * id, image, title and short title. To reach a good, a caller walks
 * getList().getGoods().get(i).getGoods().get(j) and checks each step for null, since no accessor
 * supplies a default.
 */
package org.dalvonia.appcoremodule.entity;

import java.util.List;

/**
 * One page of a shop manager recommendation: its posts, each with its goods, and its share data.
 */
public class CeoRecommendedEntity {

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
         * The single item holds the share data for the whole page, while goods holds the posts.
         */
        private ItemBean item;
        /**
         * Each element is a GoodsBeanX post with a nested goods list of its own, not a single
         * good.
         */
        private List<GoodsBeanX> goods;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public List<GoodsBeanX> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBeanX> goods) {
            this.goods = goods;
        }

        public static class ItemBean {

            private String title;
            private String share_title;
            private String share_content;
            /**
             * Read and written only through getShre_url and setShre_url, which keep this exact
             * spelling.
             */
            private String shre_url;
            private String share_image;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

        public static class GoodsBeanX {

            private String nickname;
            private String avatar;
            private String title;
            private String content;
            /**
             * Kept as the raw string; no parsing or time-zone handling happens here.
             */
            private String created_at;
            /**
             * This is the second goods level: ListBean.goods holds the GoodsBeanX posts, and this
             * list holds the GoodsBean goods of one post.
             */
            private List<GoodsBean> goods;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * The innermost type. Its four fields are all strings and stay null until set.
             */
            public static class GoodsBean {

                private String id;
                private String img;
                private String title;
                /**
                 * Stored apart from title; nothing here derives one from the other.
                 */
                private String short_title;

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

                public String getShort_title() {
                    return short_title;
                }

                public void setShort_title(String short_title) {
                    this.short_title = short_title;
                }
            }
        }
    }
}
