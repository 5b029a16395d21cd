/*
 * Holds the category response: code and hint beside a list of ListBean, each with id, name, flags
 * and type strings. Unlike the other envelopes here, list is an array of entries rather than one
 * wrapping object.
 */
package org.dalvonia.appextramodule.entity;

import java.util.List;

/**
 * The news categories (id, name, flags, type), under "list".
 */
public class InformationCategoryEntity {

    private String code;
    private String hint;
    /**
     * Null until set, and entries keep the order they were given in. Duplicates are not filtered.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String cid;
        private String cname;
        /**
         * flags and type stay raw strings; nothing here interprets them.
         */
        private String flags;
        private String type;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getFlags() {
            return flags;
        }

        public void setFlags(String flags) {
            this.flags = flags;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
