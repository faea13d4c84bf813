/*
 * Holds only a company's contact block: list wraps a ListBean, which wraps a CompanyInfoBean. That
 * bean holds summary, address, site, subphone and contact person. Reading a field needs
 * getList().getCompany_info() first, and since nothing is initialised, either step can return
 * null. Values not declared here cannot be read through this type.
 */
package com.entity;

/**
 * apps/company/detail 的返回中 FragmentCompanyProductList 读的公司联系信息。
 */
public class Company2 {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private CompanyInfoBean company_info;

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public static class CompanyInfoBean {
            private String summary;
            private String address;
            private String site;
            /**
             * subphone is plain text beside site and address, and nothing here checks its format.
             */
            private String subphone;
            private String contact_user;

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getSite() {
                return site;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public String getSubphone() {
                return subphone;
            }

            public void setSubphone(String subphone) {
                this.subphone = subphone;
            }

            public String getContact_user() {
                return contact_user;
            }

            public void setContact_user(String contact_user) {
                this.contact_user = contact_user;
            }
        }
    }
}
