/*
 * Holds a code, a hint and a ListBean with a rule string, a FloatingFrameBean and a list of
 * SectionBean. Each SectionBean has the same five fields, user data, a goods_id and two nested
 * lists, so one type is used for every entry of section. The classes only store and return values
 * through setters and getters, with no logic, and every field stays null until set.
 */
package org.dalvonia.hdmodule.entity;

import java.util.List;

/**
 * The open-a-shop home: rules link, floating frame and its sections (user, upgrades, gift goods, goods list), under "list".
 */
public class StoreEntity {

    private String code;
    private String hint;
    /**
     * Null until set, so callers check it before reading rule, floatingFrame or section.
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
         * Kept as the String given; no format is checked.
         */
        private String rule;
        private FloatingFrameBean floatingFrame;
        private List<SectionBean> section;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public FloatingFrameBean getFloatingFrame() {
            return floatingFrame;
        }

        public void setFloatingFrame(FloatingFrameBean floatingFrame) {
            this.floatingFrame = floatingFrame;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        /**
         * A separate type from the FloatingFrameBean in MyShopHomeDataEntity despite equal fields,
         * so each is filled on its own.
         */
        public static class FloatingFrameBean {

            private String status;
            private String icon;
            private String url;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Fields an entry never has set stay null, so a reader of any section checks each of the
         * five before use.
         */
        public static class SectionBean {

            private String username;
            private String headimgurl;
            /**
             * Stored as text, with its underscore name kept in getGoods_id and setGoods_id; this
             * code does not link it to the id of any GoodsListBean.
             */
            private String goods_id;
            /**
             * Both lists are stored by reference and returned as is, so edits through a getter
             * change the section; either may be null or empty.
             */
            private List<OrderListBean> order_list;
            private List<GoodsListBean> goods_list;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public List<OrderListBean> getOrder_list() {
                return order_list;
            }

            public void setOrder_list(List<OrderListBean> order_list) {
                this.order_list = order_list;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Holds only a nickname and a picture string; it shares its name with other
             * OrderListBean classes in this package, so references need the full nested path.
             */
            public static class OrderListBean {

                private String nickname;
                private String headimgurl;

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
            }

            public static class GoodsListBean {

                private String id;
                private String title;
                private String img;
                /**
                 * Text, so "5" and "12" compare as strings, with "12" ordering before "5"; numeric
                 * sorting needs a parse first.
                 */
                private String price;
                /**
                 * A String, so tests on it are string compares by the caller; nothing here limits
                 * which values it may take.
                 */
                private String goods_status_code;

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

                public String getGoods_status_code() {
                    return goods_status_code;
                }

                public void setGoods_status_code(String goods_status_code) {
                    this.goods_status_code = goods_status_code;
                }
            }
        }
    }
}
