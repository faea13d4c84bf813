/*
 * Single nested bean carrying the album owner's id, name and edit_code. Every field is a nullable
 * String with no defaults.
 */
package com.entity;

/**
 * apps/company/album 的返回: 相册所属的公司; the image URLs (list.album) are read from the JSON directly.
 */
public class CompanyPhotoEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String company_id;
        private String company_name;
        /**
         * Opaque string passed through unchanged; nothing here checks or interprets it.
         */
        private String edit_code;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getEdit_code() {
            return edit_code;
        }

        public void setEdit_code(String edit_code) {
            this.edit_code = edit_code;
        }
    }
}
