/*
 * Holds a list of companies: list wraps a ListBean with company_list, each row giving a company
 * id, name, logo and business text. The wrapper, the list and each string start non-null. On a
 * fresh or partly filled instance, getList().getCompany_list() iterates as empty and missing
 * strings read as "".
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * apps/company/index 的返回: 搜索到的企业。
 */
public class CompanyListEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Starts empty, so zero results means an empty list rather than null, unless
         * setCompany_list(null) was called.
         */
        private List<CompanyListBean> company_list = new ArrayList<>();

        public List<CompanyListBean> getCompany_list() {
            return company_list;
        }

        public void setCompany_list(List<CompanyListBean> company_list) {
            this.company_list = company_list;
        }

        public static class CompanyListBean {
            /**
             * company_id defaults to "" rather than null, so a blank id must be detected with
             * isEmpty, not with a null test.
             */
            private String company_id = "";
            private String name = "";
            private String logo = "";
            private String business = "";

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
        }
    }
}
