/*
 * Holds a top-level code plus one nested InfoBean for a join application. The status, company id,
 * notice, rejection reason and service phone all live in InfoBean as Strings. Callers chain
 * getList().getInfo().getStatus(), so list and info must both be non-null first.
 */
package com.entity;

/**
 * apps/company/status 的返回: 入驻申请的状态 (-1 未申请, 1 审核中, 2 通过, 3 拒绝)。
 */
public class CompanyStatusEntity {
    /**
     * Response-level code, separate from info.status; a screen that branches on the application
     * state should read status, not this field.
     */
    private String code;
    private ListBean list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            /**
             * Text such as "-1", so compare with "-1".equals(status) rather than numeric equality;
             * Integer.parseInt on null or empty text throws.
             */
            private String status;
            private String company_id;
            private String notice;
            /**
             * Only filled in by the server; nothing here ties it to a particular status value.
             */
            private String reason;
            /**
             * Raw text; any dial action must use the string as given.
             */
            private String service_phone;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }
        }
    }
}
