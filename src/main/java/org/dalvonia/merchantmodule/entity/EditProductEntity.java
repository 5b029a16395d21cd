/*
 * Holds the reply used when editing a product: the usual code and hint, then list with two parts,
 * a detail record for the product and a category list. The categories form a tree three levels
 * deep. Each CategoryBean has ChildBean children, and each ChildBean has ThreeBeen children, which
 * have none of their own. Every node at any depth carries its own cid and name.
 */
package org.dalvonia.merchantmodule.entity;

import java.util.List;

/**
 * A product being edited, and the three-level category tree.
 */
public class EditProductEntity {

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

        private DetailBean detail;
        /**
         * The top level of the tree, null until set. Reaching a leaf takes
         * getCategory().get(i).getChild().get(j).getChild().get(k), and each list along that path
         * may be null or shorter than the index, so every step needs a check.
         */
        private List<CategoryBean> category;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class DetailBean {

            /**
             * Every detail field except pic_url is a String, including product_id and price.
             */
            private String product_id;
            private String title;
            private String short_title;
            /**
             * num is text, so a reader that needs a number has to parse it, for example "25" to
             * 25, and handle null or non-numeric text.
             */
            private String num;
            private String price;
            private String summary;
            /**
             * The only list in the detail record: zero or more picture references, kept in the
             * order of the list that was set. It is null when unset, which is different from an
             * empty list.
             */
            private List<String> pic_url;
            private String business;
            /**
             * The shop name and logo travel inside the product detail, apart from the shop
             * entities.
             */
            private String company_name;
            private String company_logo;
            private String category_pic;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public List<String> getPic_url() {
                return pic_url;
            }

            public void setPic_url(List<String> pic_url) {
                this.pic_url = pic_url;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getCategory_pic() {
                return category_pic;
            }

            public void setCategory_pic(String category_pic) {
                this.category_pic = category_pic;
            }
        }

        public static class CategoryBean {

            private String cid;
            private String name;
            /**
             * CategoryBean and ChildBean both name their children field child, but with different
             * element types, so a rename at one level does not carry over to the other.
             */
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
             * The second tree level. Its cid is a separate string from its parent's, and nothing
             * here checks that a child's cid is unique or differs from the parent's.
             */
            public static class ChildBean {

                private String cid;
                private String name;
                private List<ThreeBeen> child;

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

                public List<ThreeBeen> getChild() {
                    return child;
                }

                public void setChild(List<ThreeBeen> child) {
                    this.child = child;
                }

                /**
                 * The third and last level, with only cid and name, so the tree cannot go deeper
                 * through these types.
                 */
                public static class ThreeBeen {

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
    }
}
