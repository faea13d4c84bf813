/*
 * Holds one address for editing, wrapped as list and then address_detail. Nothing has a default,
 * so both wrappers and every field stay null until set. Every field is a String except region, a
 * list whose length nothing here fixes, so code reading a given level has to check the size first.
 */
package com.entity;

import java.util.List;

/**
 * apps/Address/add (GET) 的返回: 要编辑的收货地址; region 是省、市 (、区) 的 id。
 */
public class AddressEditEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private AddressDetailBean address_detail;

        public AddressDetailBean getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(AddressDetailBean address_detail) {
            this.address_detail = address_detail;
        }

        public static class AddressDetailBean {
            private String name;
            private String phone;
            /**
             * The ids are held as Strings, so they are compared as text rather than as numbers.
             */
            private List<String> region;
            private String region_detail;
            private String address;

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

            public List<String> getRegion() {
                return region;
            }

            public void setRegion(List<String> region) {
                this.region = region;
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
        }
    }
}
