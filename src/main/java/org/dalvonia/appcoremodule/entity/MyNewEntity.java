/*
 * Holds the response for the user's page in nested levels: a top object with code, hint and list;
 * a ListBean that groups member info, the comment status and the ordered sections; and the items
 * inside each section. Apart from getItemType, the classes only store values: each setter keeps
 * the reference it is given and each getter returns that same object, so a list from a getter is
 * the live list, not a copy. SectionBean feeds a multi-type list through getItemType, which gives
 * the member_info section type 0 and every other section type 1. An item's child list holds
 * further sections, so the data can nest deeper than two levels.
 */
package org.dalvonia.appcoremodule.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The user's page: member info, the rating prompt and the sections of entries.
 */
public class MyNewEntity {

    private String code;
    private String hint;
    /**
     * Null until set, and callers reach the sections through getList().getSection(), so both
     * levels need a null check before use.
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
     * The three parts are independent, and any of them can be null while the others are set.
     * section keeps the order it was given in.
     */
    public static class ListBean {

        private MemberInfoBean member_info;
        private CommentBean comment;
        private List<SectionBean> section;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        /**
         * Every flag here is a String except is_share, an int that reads 0 until set. Compare the
         * String flags with equals, not ==.
         */
        public static class MemberInfoBean {

            private String invite_code;
            private String is_community_leader;
            private int is_share;
            private String is_spread_invite_code;
            private String public_share_title;
            private String public_account;
            private String community_leader_prompt;

            public String getInvite_code() {
                return invite_code;
            }

            public void setInvite_code(String invite_code) {
                this.invite_code = invite_code;
            }

            public String getIs_community_leader() {
                return is_community_leader;
            }

            public void setIs_community_leader(String is_community_leader) {
                this.is_community_leader = is_community_leader;
            }

            public int getIs_share() {
                return is_share;
            }

            public void setIs_share(int is_share) {
                this.is_share = is_share;
            }

            public String getIs_spread_invite_code() {
                return is_spread_invite_code;
            }

            public void setIs_spread_invite_code(String is_spread_invite_code) {
                this.is_spread_invite_code = is_spread_invite_code;
            }

            public String getPublic_share_title() {
                return public_share_title;
            }

            public void setPublic_share_title(String public_share_title) {
                this.public_share_title = public_share_title;
            }

            public String getPublic_account() {
                return public_account;
            }

            public void setPublic_account(String public_account) {
                this.public_account = public_account;
            }

            public String getCommunity_leader_prompt() {
                return community_leader_prompt;
            }

            public void setCommunity_leader_prompt(String community_leader_prompt) {
                this.community_leader_prompt = community_leader_prompt;
            }
        }

        /**
         * Carries a single status string, and this class does not check its value.
         */
        public static class CommentBean {

            private String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        public static class SectionBean implements MultiItemEntity {

            /**
             * getItemType returns this type for every section that is not member_info, which uses
             * the literal 0 instead, so a new type must avoid both values.
             */
            public static final int normal = 1;

            /**
             * Only this field affects behaviour in this class, because getItemType reads it.
             */
            private String section_type;
            private String section_title;
            private String section_sub;
            private String section_icon;
            private String section_href;
            private String section_bgimg;
            private String section_bottom;
            /**
             * Each item can carry its own child sections, so this list is one level of a tree.
             */
            private List<SectionItemsBean> section_items;

            public String getSection_type() {
                return section_type;
            }

            public void setSection_type(String section_type) {
                this.section_type = section_type;
            }

            public String getSection_title() {
                return section_title;
            }

            public void setSection_title(String section_title) {
                this.section_title = section_title;
            }

            public String getSection_sub() {
                return section_sub;
            }

            public void setSection_sub(String section_sub) {
                this.section_sub = section_sub;
            }

            public String getSection_icon() {
                return section_icon;
            }

            public void setSection_icon(String section_icon) {
                this.section_icon = section_icon;
            }

            public String getSection_href() {
                return section_href;
            }

            public void setSection_href(String section_href) {
                this.section_href = section_href;
            }

            public String getSection_bgimg() {
                return section_bgimg;
            }

            public void setSection_bgimg(String section_bgimg) {
                this.section_bgimg = section_bgimg;
            }

            public String getSection_bottom() {
                return section_bottom;
            }

            public void setSection_bottom(String section_bottom) {
                this.section_bottom = section_bottom;
            }

            public List<SectionItemsBean> getSection_items() {
                return section_items;
            }

            public void setSection_items(List<SectionItemsBean> section_items) {
                this.section_items = section_items;
            }

            @Override
            public int getItemType() {
                // The literal is the receiver of equals, so a null section_type throws nothing and
                // falls through to normal. For example, "member_info" yields 0, while null or any
                // other text yields 1. The match is exact and case-sensitive, so "Member_Info"
                // yields 1.
                return "member_info".equals(section_type) ? 0 : normal;
            }

            /**
             * Every field is a String, num included, so a count must be parsed before arithmetic,
             * and Integer.parseInt throws NumberFormatException on non-numeric text.
             */
            public static class SectionItemsBean {

                private String title;
                private String name;
                private String icon;
                private String href;
                private String num;
                private String bgimg;
                private String map;
                private String weburl;
                /**
                 * Reuses SectionBean, so nested sections follow the same getItemType rule. It
                 * stays null when no children were set.
                 */
                private List<SectionBean> child;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getBgimg() {
                    return bgimg;
                }

                public void setBgimg(String bgimg) {
                    this.bgimg = bgimg;
                }

                public String getMap() {
                    return map;
                }

                public void setMap(String map) {
                    this.map = map;
                }

                public String getWeburl() {
                    return weburl;
                }

                public void setWeburl(String weburl) {
                    this.weburl = weburl;
                }

                public List<SectionBean> getChild() {
                    return child;
                }

                public void setChild(List<SectionBean> child) {
                    this.child = child;
                }
            }
        }
    }
}
