/*
 * Holds a company introduction under list, a single ListBean with name, introduction text,
 * background image, edit_code and collect_code. The wrapper and every field start null, so
 * getList() must be checked before reading any of them.
 */
package com.entity;

/**
 * apps/company/introduction 的返回: 公司简介。
 */
public class CompanyIntroduceEntitly {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        private String introduction;
        private String bgimg;
        /**
         * edit_code and collect_code share their names with fields in CompanyEntity's
         * CompanyInfoBean but live in a separate type, so the two beans are not interchangeable.
         */
        private String edit_code;
        private String collect_code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getBgimg() {
            return bgimg;
        }

        public void setBgimg(String bgimg) {
            this.bgimg = bgimg;
        }

        public String getEdit_code() {
            return edit_code;
        }

        public void setEdit_code(String edit_code) {
            this.edit_code = edit_code;
        }

        public String getCollect_code() {
            return collect_code;
        }

        public void setCollect_code(String collect_code) {
            this.collect_code = collect_code;
        }
    }
}
