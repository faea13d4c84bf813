/*
 * Holds the about-page data. list and all three strings start non-null, so on a fresh instance
 * every getter returns an empty string rather than null, until a setter is given null.
 */
package com.entity;

/**
 * 关于我们 apps/member/about 的返回: 客服电话、版权和关于我们网页。
 */
public class AboutAppEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String telephone = "";
        private String copyright = "";
        private String about_weburl = "";

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getCopyright() {
            return copyright;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public String getAbout_weburl() {
            return about_weburl;
        }

        public void setAbout_weburl(String about_weburl) {
            this.about_weburl = about_weburl;
        }
    }
}
