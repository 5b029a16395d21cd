package org.dalvonia.appcoremodule.entity;

/**
 * The message centre's unread counts per kind, and the company's customer service.
 */
public class MyMessageEntity {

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

        private String customer;
        private String customer_count;
        private String funs_message;
        private String funs_count;
        private String order_message;
        private String order_count;
        private String goods_message;
        private String goods_count;
        private String system_message;
        private String system_count;
        private String assets_message;
        private String assets_count;
        private String group_message;
        private String group_count;
        private String bargain_message;
        private String bargain_count;
        private String balance_message;
        private String balance_count;
        private CompanyCustomerBean company_customer;

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getCustomer_count() {
            return customer_count;
        }

        public void setCustomer_count(String customer_count) {
            this.customer_count = customer_count;
        }

        public String getFuns_message() {
            return funs_message;
        }

        public void setFuns_message(String funs_message) {
            this.funs_message = funs_message;
        }

        public String getFuns_count() {
            return funs_count;
        }

        public void setFuns_count(String funs_count) {
            this.funs_count = funs_count;
        }

        public String getOrder_message() {
            return order_message;
        }

        public void setOrder_message(String order_message) {
            this.order_message = order_message;
        }

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public String getGoods_message() {
            return goods_message;
        }

        public void setGoods_message(String goods_message) {
            this.goods_message = goods_message;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }

        public String getSystem_message() {
            return system_message;
        }

        public void setSystem_message(String system_message) {
            this.system_message = system_message;
        }

        public String getSystem_count() {
            return system_count;
        }

        public void setSystem_count(String system_count) {
            this.system_count = system_count;
        }

        public String getAssets_message() {
            return assets_message;
        }

        public void setAssets_message(String assets_message) {
            this.assets_message = assets_message;
        }

        public String getAssets_count() {
            return assets_count;
        }

        public void setAssets_count(String assets_count) {
            this.assets_count = assets_count;
        }

        public String getGroup_message() {
            return group_message;
        }

        public void setGroup_message(String group_message) {
            this.group_message = group_message;
        }

        public String getGroup_count() {
            return group_count;
        }

        public void setGroup_count(String group_count) {
            this.group_count = group_count;
        }

        public String getBargain_message() {
            return bargain_message;
        }

        public void setBargain_message(String bargain_message) {
            this.bargain_message = bargain_message;
        }

        public String getBargain_count() {
            return bargain_count;
        }

        public void setBargain_count(String bargain_count) {
            this.bargain_count = bargain_count;
        }

        public String getBalance_message() {
            return balance_message;
        }

        public void setBalance_message(String balance_message) {
            this.balance_message = balance_message;
        }

        public String getBalance_count() {
            return balance_count;
        }

        public void setBalance_count(String balance_count) {
            this.balance_count = balance_count;
        }

        public CompanyCustomerBean getCompany_customer() {
            return company_customer;
        }

        public void setCompany_customer(CompanyCustomerBean company_customer) {
            this.company_customer = company_customer;
        }

        public static class CompanyCustomerBean {

            private String name;
            private String logo;
            private String link;
            private String count;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
