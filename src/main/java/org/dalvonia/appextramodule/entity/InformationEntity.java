/*
 * Holds one news page response. The envelope's ListBean carries a list of CarouselBean banners and
 * a list of NewslistBean rows. Each row implements MultiItemEntity, so a multi-type list adapter
 * can ask it for a view type. That type is worked out from how many images the row has rather than
 * being stored. Setters store references as given, with no copy or check.
 */
package org.dalvonia.appextramodule.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of a news category: the carousel and the news rows, under "list".
 */
public class InformationEntity {

    private String code;
    private String hint;
    /**
     * A single wrapping object, null until set.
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
         * Banners and rows arrive as two separate lists, and either may be null when never set.
         */
        private List<CarouselBean> carousel;
        private List<NewslistBean> newslist;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public void setNewslist(List<NewslistBean> newslist) {
            this.newslist = newslist;
        }

        /**
         * A banner carries both a url and a data_id, along with two href strings. Which of them a
         * tap uses is decided by the caller, not here.
         */
        public static class CarouselBean {

            private String name;
            private String thumbnail;
            private String url;
            private String data_id;
            private String href_type;
            private String href_model;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getData_id() {
                return data_id;
            }

            public void setData_id(String data_id) {
                this.data_id = data_id;
            }

            public String getHref_type() {
                return href_type;
            }

            public void setHref_type(String href_type) {
                this.href_type = href_type;
            }

            public String getHref_model() {
                return href_model;
            }

            public void setHref_model(String href_model) {
                this.href_model = href_model;
            }
        }

        /**
         * Each row reports its own view type, so rows with different layouts can share one list.
         */
        public static class NewslistBean implements MultiItemEntity {

            private String id;
            private String title;
            private String short_title;
            /**
             * A comment count as text, so parse it before any arithmetic.
             */
            private String comment_count;
            private String addtime;
            /**
             * Image addresses; how many there are is the only thing that picks the row's type.
             */
            private List<String> image;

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

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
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

            /**
             * Returns the live list, so adding or removing images through it changes what
             * getItemType returns on its next call.
             */
            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }

            @Override
            public int getItemType() {
                // Three or more images give 555, and anything else gives 444, including a null
                // list. For example, 2 images give 444, while 3 or 5 give 555. These two values
                // are the only types a row can report.
                return image != null && image.size() >= 3 ? 555 : 444;
            }
        }
    }
}
