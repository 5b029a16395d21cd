package org.dalvonia.appcoremodule.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of the home sections, each with its items.
 */
public class HomeEntity {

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

        private int is_batch_share;
        private String superstorekeeper_hints;
        private String twelveBackground;
        private List<SectionBean> section;

        public int getIs_batch_share() {
            return is_batch_share;
        }

        public void setIs_batch_share(int is_batch_share) {
            this.is_batch_share = is_batch_share;
        }

        public String getSuperstorekeeper_hints() {
            return superstorekeeper_hints;
        }

        public void setSuperstorekeeper_hints(String superstorekeeper_hints) {
            this.superstorekeeper_hints = superstorekeeper_hints;
        }

        public String getTwelveBackground() {
            return twelveBackground;
        }

        public void setTwelveBackground(String twelveBackground) {
            this.twelveBackground = twelveBackground;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public static class SectionBean {

            private String section_type;
            private String section_top;
            private String section_bottom;
            private String section_title_show;
            private String section_title_arrow;
            private String section_title_text;
            private String section_title_sub;
            private String section_title_icon;
            private String section_title_href;
            private List<SectionDatasBean> section_datas;

            public String getSection_type() {
                return section_type;
            }

            public void setSection_type(String section_type) {
                this.section_type = section_type;
            }

            public String getSection_top() {
                return section_top;
            }

            public void setSection_top(String section_top) {
                this.section_top = section_top;
            }

            public String getSection_bottom() {
                return section_bottom;
            }

            public void setSection_bottom(String section_bottom) {
                this.section_bottom = section_bottom;
            }

            public String getSection_title_show() {
                return section_title_show;
            }

            public void setSection_title_show(String section_title_show) {
                this.section_title_show = section_title_show;
            }

            public String getSection_title_arrow() {
                return section_title_arrow;
            }

            public void setSection_title_arrow(String section_title_arrow) {
                this.section_title_arrow = section_title_arrow;
            }

            public String getSection_title_text() {
                return section_title_text;
            }

            public void setSection_title_text(String section_title_text) {
                this.section_title_text = section_title_text;
            }

            public String getSection_title_sub() {
                return section_title_sub;
            }

            public void setSection_title_sub(String section_title_sub) {
                this.section_title_sub = section_title_sub;
            }

            public String getSection_title_icon() {
                return section_title_icon;
            }

            public void setSection_title_icon(String section_title_icon) {
                this.section_title_icon = section_title_icon;
            }

            public String getSection_title_href() {
                return section_title_href;
            }

            public void setSection_title_href(String section_title_href) {
                this.section_title_href = section_title_href;
            }

            public List<SectionDatasBean> getSection_datas() {
                return section_datas;
            }

            public void setSection_datas(List<SectionDatasBean> section_datas) {
                this.section_datas = section_datas;
            }

            public static class SectionDatasBean implements MultiItemEntity {

                private String data_id;
                private String href_model;
                private String href;
                private String title;
                private String sub_title;
                private String img;
                private String bgimg;
                private String price;
                private String oprice;
                private String picture_price;
                private String time;
                private String line_height;
                private String radius;
                private String is_presell;
                private String activity_code;
                private String activity_picture;
                private ShareBean share;
                private String layoutType;
                private int pos;
                private SectionBean parent;

                public String getData_id() {
                    return data_id;
                }

                public void setData_id(String data_id) {
                    this.data_id = data_id;
                }

                public String getHref_model() {
                    return href_model;
                }

                public void setHref_model(String href_model) {
                    this.href_model = href_model;
                }

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public void setSub_title(String sub_title) {
                    this.sub_title = sub_title;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getBgimg() {
                    return bgimg;
                }

                public void setBgimg(String bgimg) {
                    this.bgimg = bgimg;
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

                public String getPicture_price() {
                    return picture_price;
                }

                public void setPicture_price(String picture_price) {
                    this.picture_price = picture_price;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getLine_height() {
                    return line_height;
                }

                public void setLine_height(String line_height) {
                    this.line_height = line_height;
                }

                public String getRadius() {
                    return radius;
                }

                public void setRadius(String radius) {
                    this.radius = radius;
                }

                public String getIs_presell() {
                    return is_presell;
                }

                public void setIs_presell(String is_presell) {
                    this.is_presell = is_presell;
                }

                public String getActivity_code() {
                    return activity_code;
                }

                public void setActivity_code(String activity_code) {
                    this.activity_code = activity_code;
                }

                public String getActivity_picture() {
                    return activity_picture;
                }

                public void setActivity_picture(String activity_picture) {
                    this.activity_picture = activity_picture;
                }

                public ShareBean getShare() {
                    return share;
                }

                public void setShare(ShareBean share) {
                    this.share = share;
                }

                public String getLayoutType() {
                    return layoutType;
                }

                public void setLayoutType(String layoutType) {
                    this.layoutType = layoutType;
                }

                public int getPos() {
                    return pos;
                }

                public void setPos(int pos) {
                    this.pos = pos;
                }

                public SectionBean getParent() {
                    return parent;
                }

                public void setParent(SectionBean parent) {
                    this.parent = parent;
                }

                @Override
                public int getItemType() {
                    switch (layoutType) {
                        case "page":
                            return 1;
                        case "scroll":
                            return 2;
                        case "table":
                            return 3;
                        case "carousel":
                            return 4;
                        case "label_one":
                            return 5;
                        case "label_two":
                            return 6;
                        case "label_three":
                            return 7;
                        case "label_theme":
                            return 8;
                        case "title":
                            return 9;
                        case "line":
                            return 10;
                        case "seckill":
                            return 11;
                        case "group":
                            return 13;
                        case "activity_theme":
                            return 14;
                        case "activityTwelve":
                            return 15;
                        case "bargain":
                            return 16;
                        default:
                            return 17;
                    }
                }

                public static class ShareBean {

                    private String share_title;
                    private String share_content;
                    private String share_img;
                    private String share_url;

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

                    public String getShare_img() {
                        return share_img;
                    }

                    public void setShare_img(String share_img) {
                        this.share_img = share_img;
                    }

                    public String getShare_url() {
                        return share_url;
                    }

                    public void setShare_url(String share_url) {
                        this.share_url = share_url;
                    }
                }
            }
        }
    }
}
