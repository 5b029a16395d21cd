/*
 * Models one group-buy reply as nested holders: a top object with code, hint and a ListBean that
 * pairs one GroupItemBean with a list of GoodsListBean. GroupItemBean carries the group's id,
 * status and content, a long time, an int button status, avatar strings and one ShareInfoBean. It
 * also holds two lists: RecordBean entries for records and GroupRowBean entries for title-value
 * rows. Every class only stores what its setters receive and hands it back unchanged; none parses,
 * copies or validates. Each null on the path down from getList() must therefore be handled by the
 * reader.
 */
package org.dalvonia.activityentrancemodule.entity;

import java.util.List;

/**
 * A group buy: its state, members, other open groups and the goods.
 */
public class GroupDetailEntity {

    private String code;
    private String hint;
    /**
     * Null until setList runs; after that it gives access to both the group item and the goods
     * list.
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
         * A single object rather than a list, so the reply describes exactly one group item.
         */
        private GroupItemBean groupItem;
        /**
         * Kept by reference in both directions, so callers that change the returned list change
         * this entity.
         */
        private List<GoodsListBean> goodsList;

        public GroupItemBean getGroupItem() {
            return groupItem;
        }

        public void setGroupItem(GroupItemBean groupItem) {
            this.groupItem = groupItem;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public static class GroupItemBean {

            private String groupId;
            private String status;
            private String content;
            /**
             * A primitive long, so it reads 0 when never set, and that 0 cannot be told apart from
             * a real zero. Its unit is not fixed by these classes.
             */
            private long time;
            /**
             * An int that defaults to 0 when unset, unlike status and content, which stay null.
             * Any meaning of its values lies with the code that reads it.
             */
            private int buttonStatus;
            /**
             * A group-level list of strings, separate from the avatar list that each RecordBean
             * carries.
             */
            private List<String> avatar;
            private ShareInfoBean shareInfo;
            /**
             * Both lists are stored as given, so an empty list and null reach readers as two
             * distinct states.
             */
            private List<RecordBean> record;
            private List<GroupRowBean> groupRow;

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public int getButtonStatus() {
                return buttonStatus;
            }

            public void setButtonStatus(int buttonStatus) {
                this.buttonStatus = buttonStatus;
            }

            public List<String> getAvatar() {
                return avatar;
            }

            public void setAvatar(List<String> avatar) {
                this.avatar = avatar;
            }

            public ShareInfoBean getShareInfo() {
                return shareInfo;
            }

            public void setShareInfo(ShareInfoBean shareInfo) {
                this.shareInfo = shareInfo;
            }

            public List<RecordBean> getRecord() {
                return record;
            }

            public void setRecord(List<RecordBean> record) {
                this.record = record;
            }

            public List<GroupRowBean> getGroupRow() {
                return groupRow;
            }

            public void setGroupRow(List<GroupRowBean> groupRow) {
                this.groupRow = groupRow;
            }

            /**
             * Static nested holder for four share strings. The setters accept null, and nothing
             * checks that url or img are well formed.
             */
            public static class ShareInfoBean {

                private String title;
                private String description;
                private String url;
                private String img;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }

            public static class RecordBean {

                /**
                 * Each record holds two id strings, and neither is checked for presence or
                 * uniqueness.
                 */
                private String group_record_id;
                private String order_id;
                private String nickname;
                private String headimgurl;
                /**
                 * Held as text, so any arithmetic across records needs a parse per record, which
                 * fails on null or non-digits.
                 */
                private String num;
                /**
                 * A primitive long that reads 0 for a record whose time was never set. It is
                 * independent of the group item's own time field.
                 */
                private long time;
                /**
                 * A String rather than a boolean, so callers compare text and must decide how to
                 * read null.
                 */
                private String is_mine;
                /**
                 * Each record has its own avatar list, apart from the group item's, and both are
                 * returned without copying.
                 */
                private List<String> avatar;

                public String getGroup_record_id() {
                    return group_record_id;
                }

                public void setGroup_record_id(String group_record_id) {
                    this.group_record_id = group_record_id;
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

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public long getTime() {
                    return time;
                }

                public void setTime(long time) {
                    this.time = time;
                }

                public String getIs_mine() {
                    return is_mine;
                }

                public void setIs_mine(String is_mine) {
                    this.is_mine = is_mine;
                }

                public List<String> getAvatar() {
                    return avatar;
                }

                public void setAvatar(List<String> avatar) {
                    this.avatar = avatar;
                }
            }

            /**
             * A plain title and value pair. The groupRow list keeps these in its own order, which
             * nothing here sorts.
             */
            public static class GroupRowBean {

                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * One goods entry that sits beside the group item rather than inside it; all six of its
         * fields are strings.
         */
        public static class GoodsListBean {

            private String goods_id;
            private String img;
            private String title;
            /**
             * Both prices are text, so comparing them or taking a difference needs parsing.
             * Compared as strings, they order by characters, not value: for example, "9" sorts
             * after "10".
             */
            private String price;
            private String oprice;
            private String description;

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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
