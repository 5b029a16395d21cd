/*
 * Carries the session tabs as code, hint and a ListBean whose activity list holds one ActivityBean
 * per tab, each with a name and an is_on string. Nothing is parsed or checked, and the list is
 * stored and returned by reference.
 */
package org.dalvonia.activityentrancemodule.entity;

import java.util.List;

/**
 * The flash-sale sessions shown as tabs.
 */
public class SeckillProductClass {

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
         * Null until set, and an empty list is a different state from null. The list's own order
         * is the only order these classes keep.
         */
        private List<ActivityBean> activity;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public static class ActivityBean {

            private String name;
            private String is_on;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIs_on() {
                return is_on;
            }

            public void setIs_on(String is_on) {
                this.is_on = is_on;
            }
        }
    }
}
