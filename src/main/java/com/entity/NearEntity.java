/*
 * Holds a list of nearby companies as plain beans: NearEntity's list is the array of ListBean rows
 * itself. Each row has String fields plus a List of phone numbers. Nothing is initialized, so
 * getList and every row getter return null until filled, and list order is kept exactly as
 * supplied.
 */
package com.entity;

import java.util.List;

/**
 * apps/index/near 的返回: 附近的公司, 由近到远。
 */
public class NearEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String company_id;
        private String name;
        private String logo;
        private String business;
        /**
         * lat and lng are kept as text; placing a marker means parsing them to double. A null or
         * malformed value makes Double.parseDouble throw.
         */
        private String lat;
        private String lng;
        /**
         * meters is also text. Formatting it, for example turning "1500" into kilometres, needs a
         * parse plus a null check.
         */
        private String meters;
        /**
         * Unlike the single mobile String in the detail beans, this is a list. A company may have
         * zero, one or several numbers, and the field itself may be null.
         */
        private List<String> mobile;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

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

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getMeters() {
            return meters;
        }

        public void setMeters(String meters) {
            this.meters = meters;
        }

        public List<String> getMobile() {
            return mobile;
        }

        public void setMobile(List<String> mobile) {
            this.mobile = mobile;
        }
    }
}
