/*
 * Holds the album reply's code and hint and, under list, a single edit_code string and nothing
 * else; no photo items are held here.
 */
package org.dalvonia.merchantmodule.entity;

/**
 * A page of the shop's album; edit_code tells whether the viewer may edit it.
 */
public class CompanyPhotoEntity {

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
         * Text, not a boolean, so a check compares the string, and a null value matches no value.
         */
        private String edit_code;

        public String getEdit_code() {
            return edit_code;
        }

        public void setEdit_code(String edit_code) {
            this.edit_code = edit_code;
        }
    }
}
