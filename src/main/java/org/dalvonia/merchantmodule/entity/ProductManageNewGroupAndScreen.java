/*
 * Carries the choices a product list can be filtered and sorted by: code, hint and a ListBean
 * holding two separate lists, one of GroupListBean and one of OrderListBean. The two lists are
 * independent, and each entry is just an id or a flag paired with a title.
 */
package org.dalvonia.merchantmodule.entity;

import java.util.List;

/**
 * The groups and sort orders the product lists can be filtered by.
 */
public class ProductManageNewGroupAndScreen {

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

        private List<GroupListBean> group_list;
        /**
         * Set apart from group_list, so either one may be null while the other is filled.
         */
        private List<OrderListBean> order_list;

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        public void setGroup_list(List<GroupListBean> group_list) {
            this.group_list = group_list;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        /**
         * Only a group id and title, unlike the group entries of ProductManageGroupSettingEntity,
         * which also carry a product count and a check flag; the two are separate classes.
         */
        public static class GroupListBean {

            private String group_id;
            private String title;

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class OrderListBean {

            /**
             * flag is free text; the class puts no limit on which values appear.
             */
            private String flag;
            private String title;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
