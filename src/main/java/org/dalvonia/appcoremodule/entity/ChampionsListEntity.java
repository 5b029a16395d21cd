package org.dalvonia.appcoremodule.entity;

import java.util.List;

/**
 * One page of the community leader goods, with the banner and the user's leader flag.
 */
public class ChampionsListEntity {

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

        private List<String> banners;
        private GradeBean grade;
        private ActivityItemBean activity_item;
        private List<CommunityLeaderGoodsListBean> community_leader_goods_list;

        public List<String> getBanners() {
            return banners;
        }

        public void setBanners(List<String> banners) {
            this.banners = banners;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public ActivityItemBean getActivity_item() {
            return activity_item;
        }

        public void setActivity_item(ActivityItemBean activity_item) {
            this.activity_item = activity_item;
        }

        public List<CommunityLeaderGoodsListBean> getCommunity_leader_goods_list() {
            return community_leader_goods_list;
        }

        public void setCommunity_leader_goods_list(List<CommunityLeaderGoodsListBean> community_leader_goods_list) {
            this.community_leader_goods_list = community_leader_goods_list;
        }

        public static class GradeBean {

            private String is_community_leader;

            public String getIs_community_leader() {
                return is_community_leader;
            }

            public void setIs_community_leader(String is_community_leader) {
                this.is_community_leader = is_community_leader;
            }
        }

        public static class ActivityItemBean {

            private String title_list;

            public String getTitle_list() {
                return title_list;
            }

            public void setTitle_list(String title_list) {
                this.title_list = title_list;
            }
        }

        public static class CommunityLeaderGoodsListBean {

            private String goods_id;
            private String img;
            private String title;
            private String price;
            private String oprice;
            private String is_presell;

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

            public String getIs_presell() {
                return is_presell;
            }

            public void setIs_presell(String is_presell) {
                this.is_presell = is_presell;
            }
        }
    }
}
