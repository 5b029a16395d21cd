/*
 * Plain data holder for the address list. The top object carries a code string and a hint string
 * plus a ListBean. That ListBean's address_list holds AddressListBean entries, each with an id,
 * name, phone, address text and type, all strings. The accessors are bare getters and setters with
 * no copying or checks.
 */
package org.dalvonia.orderprocessmodule.entity;

import java.util.List;

/**
 * The user's delivery addresses.
 */
public class AddressEntity {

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
         * The list reference is stored and returned as is, so changes made through getAddress_list
         * show up in this object. It is null until setAddress_list is called.
         */
        private List<AddressListBean> address_list;

        public List<AddressListBean> getAddress_list() {
            return address_list;
        }

        public void setAddress_list(List<AddressListBean> address_list) {
            this.address_list = address_list;
        }

        public static class AddressListBean {

            /**
             * address_id is a String, so compare ids with equals.
             */
            private String address_id;
            private String name;
            private String phone;
            private String address;
            /**
             * type is a free-form string, and nothing in this class limits its values.
             */
            private String type;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
