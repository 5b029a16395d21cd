/*
 * Holds the courier list reply: a code and a hint, then list, then express_list, whose entries
 * each have an id, a title and a check flag.
 */
package org.dalvonia.merchantmodule.entity;

import java.util.List;

/**
 * The courier companies an order can be sent with.
 */
public class OrderDeliveryEntity {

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
         * Null until set, and an unset list is a different state from an empty one.
         */
        private List<ExpressListBean> express_list;

        public List<ExpressListBean> getExpress_list() {
            return express_list;
        }

        public void setExpress_list(List<ExpressListBean> express_list) {
            this.express_list = express_list;
        }

        public static class ExpressListBean {

            private String id;
            private String title;
            /**
             * The one field a screen can change. It starts false for each entry and changes only
             * through setCheck. Nothing here limits how many entries are checked at once, so
             * keeping a single choice is up to the caller.
             */
            private boolean check;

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

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
