/*
 * Holds the feedback form response: an outer code and hint, then a ListBean whose section is a
 * list of lists of SectionBean, so fields come in groups. Each SectionBean carries display
 * strings, a required marker, an int num and a list of string values. Setters store the references
 * they are given without copying them.
 */
package org.dalvonia.appextramodule.entity;

import java.util.List;

/**
 * The feedback form: sections of fields (type, title, placeholder, value), under "list".
 */
public class FeedBackEntity {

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
         * Two levels: the outer list holds groups, and each inner list holds one group's fields.
         * For example, section.get(1).get(0) is the first field of the second group.
         */
        private List<List<SectionBean>> section;

        public List<List<SectionBean>> getSection() {
            return section;
        }

        public void setSection(List<List<SectionBean>> section) {
            this.section = section;
        }

        public static class SectionBean {

            private String type;
            private String title;
            private String placeholder;
            /**
             * A string, not a boolean, so callers compare its text to decide.
             */
            private String required;
            /**
             * The only numeric field, and it reads 0 when never set.
             */
            private int num;
            /**
             * A list, so one field can carry several values; it is null until set.
             */
            private List<String> value;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPlaceholder() {
                return placeholder;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }

            public String getRequired() {
                return required;
            }

            public void setRequired(String required) {
                this.required = required;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }
        }
    }
}
