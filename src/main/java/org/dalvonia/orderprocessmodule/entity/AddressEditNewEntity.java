/*
 * Plain data holder for one address's details, nested three levels deep. The top object carries a
 * code string and a hint string alongside a ListBean. That ListBean wraps an AddressDetailBean
 * holding truename, mobile, region_detail, address and the province, city and area ids. Every
 * field is a String or a nested bean with a bare getter and setter, no validation, and stays null
 * until set.
 */
package org.dalvonia.orderprocessmodule.entity;

/**
 * An address loaded into the edit form.
 */
public class AddressEditNewEntity {

    /**
     * code and hint are kept as raw strings, and nothing in this class interprets them.
     */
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

    /**
     * Field and accessor names keep snake_case as written, for example address_detail and
     * getAddress_detail.
     */
    public static class ListBean {

        private AddressDetailBean address_detail;

        public AddressDetailBean getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(AddressDetailBean address_detail) {
            this.address_detail = address_detail;
        }

        public static class AddressDetailBean {

            /**
             * No field is required, and a getter returns null for anything never set.
             */
            private String truename;
            private String mobile;
            private String region_detail;
            private String address;
            /**
             * The province, city and area ids are strings, not numbers, so comparing them needs
             * equals rather than ==.
             */
            private String province_id;
            private String city_id;
            private String area_id;

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRegion_detail() {
                return region_detail;
            }

            public void setRegion_detail(String region_detail) {
                this.region_detail = region_detail;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }
        }
    }
}
