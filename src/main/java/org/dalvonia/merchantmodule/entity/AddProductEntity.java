/*
 * Holds a form and its category choices as mutable beans with getters and setters. Each getter
 * returns the stored object itself, so a caller that edits a returned list edits the entity. The
 * top level holds two Strings and a ListBean, which pairs groups of SectionBean fields with a
 * CategoryBean tree three levels deep. Each SectionBean holds nested SectionBean.ChildBean entries
 * that can nest to any depth, and only those entries can be deep-copied through clone().
 */
package org.dalvonia.merchantmodule.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A form the server describes: sections of typed fields with their values, and the category tree
 * to pick from.
 */
public class AddProductEntity {

    /**
     * Every value, code included, is kept as a String; nothing here parses or checks it.
     */
    private String code;
    private String hint;
    /**
     * May be null until set. The getter returns it as stored, so callers must check it before
     * reaching section or category.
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
         * Two levels: each inner list is one group of SectionBean entries, so
         * section.get(0).get(1) is the second field of the first group.
         */
        private List<List<SectionBean>> section;
        /**
         * Top of a category tree with exactly three levels: CategoryBean, its ChildBean list, and
         * ChildBeans leaves that have no child list.
         */
        private List<CategoryBean> category;

        public List<List<SectionBean>> getSection() {
            return section;
        }

        public void setSection(List<List<SectionBean>> section) {
            this.section = section;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        /**
         * Level one of the category tree; child holds level two.
         */
        public static class CategoryBean {

            private String cid;
            private String name;
            private List<ChildBean> child;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * Not the same class as SectionBean.ChildBean, despite the shared simple name. Code
             * outside should name it CategoryBean.ChildBean to avoid picking up the wrong one.
             */
            public static class ChildBean {

                private String cid;
                private String name;
                private List<ChildBeans> child;

                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ChildBeans> getChild() {
                    return child;
                }

                public void setChild(List<ChildBeans> child) {
                    this.child = child;
                }

                /**
                 * Leaf of the category tree. It has no child field, so the tree cannot grow past
                 * three levels without a new class.
                 */
                public static class ChildBeans {

                    private String cid;
                    private String name;

                    public String getCid() {
                        return cid;
                    }

                    public void setCid(String cid) {
                        this.cid = cid;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }

        /**
         * One field of the form. Unlike its ChildBean, it has no other field and is not Cloneable,
         * so it has no public clone() to copy it with.
         */
        public static class SectionBean {

            private String type;
            private String name;
            private String title;
            private String placeholder;
            /**
             * required, num, top, height and width are Strings as well, so any conversion to
             * numbers or flags is left to the caller.
             */
            private String required;
            private String num;
            private String top;
            private String height;
            private String width;
            private List<String> value;
            /**
             * Holds entries of the nested ChildBean below, not CategoryBean.ChildBean.
             */
            private List<ChildBean> child;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTop() {
                return top;
            }

            public void setTop(String top) {
                this.top = top;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * Has the same fields as SectionBean plus other, and a child list of its own type, so
             * entries can nest to any depth; clone() below copies the whole subtree.
             */
            public static class ChildBean implements Cloneable {

                private String type;
                private String name;
                private String title;
                private String placeholder;
                private String required;
                private String num;
                private String top;
                private String height;
                private String width;
                private String other;
                private List<String> value;
                private List<ChildBean> child;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getTop() {
                    return top;
                }

                public void setTop(String top) {
                    this.top = top;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                public String getOther() {
                    return other;
                }

                public void setOther(String other) {
                    this.other = other;
                }

                public List<String> getValue() {
                    return value;
                }

                public void setValue(List<String> value) {
                    this.value = value;
                }

                public List<ChildBean> getChild() {
                    return child;
                }

                public void setChild(List<ChildBean> child) {
                    this.child = child;
                }

                /**
                 * Returns a deep copy in which every String field is shared, which is harmless
                 * since Strings are immutable, while value and child get new lists. For example,
                 * an entry with value [a, b] and child [x, null] yields a copy whose value is a
                 * new list [a, b] and whose child list is [x', null], where x' is x.clone().
                 * Adding to the copy's value list or setting a field on x' leaves the original
                 * unchanged.
                 */
                @Override
                public ChildBean clone() {
                    try {
                        // super.clone() makes a field-by-field shallow copy, including the list
                        // references that the next lines replace.
                        ChildBean bean = (ChildBean) super.clone();
                        // A null list stays null rather than becoming empty.
                        bean.value = value == null ? null : new ArrayList<>(value);
                        // When child is null, the copy keeps the null it got from super.clone().
                        if (child != null) {
                            // Presized to the source length. Entries are appended in the same
                            // order, so positions match the original.
                            bean.child = new ArrayList<>(child.size());
                            for (ChildBean c : child) {
                                // Recursion copies each nested entry, and null slots stay null, so
                                // indexes still line up.
                                bean.child.add(c == null ? null : c.clone());
                            }
                        }
                        return bean;
                    } catch (CloneNotSupportedException e) {
                        // Cannot happen because this class implements Cloneable, so the checked
                        // exception becomes an error instead of being declared.
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }
}
