/*
 * Lists the shop's product groups: the outer object holds code, hint and a ListBean whose only
 * field is the list of GroupListBean entries, each pairing a group id and title with a product
 * count and a check flag. The accessors only read or write their field.
 */
package org.dalvonia.merchantmodule.entity;

import java.util.List;

/**
 * The shop's product groups.
 */
public class ProductManageGroupSettingEntity {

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
         * Null until set, so callers must tell a missing list apart from an empty one.
         */
        private List<GroupListBean> group_list;

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        public void setGroup_list(List<GroupListBean> group_list) {
            this.group_list = group_list;
        }

        public static class GroupListBean {

            private String group_id;
            private String title;
            /**
             * The product count is text, so "3" must be parsed before use; nothing here keeps it
             * in step with any product list.
             */
            private String product_num;
            /**
             * Starts false on every new entry until setCheck is called.
             */
            private boolean check;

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

            public String getProduct_num() {
                return product_num;
            }

            public void setProduct_num(String product_num) {
                this.product_num = product_num;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
