/*
 * Holds a commission history as beans: MyPaymentDetailsEntity wraps a ListBean whose
 * commission_list holds one CommissionListBean per entry. Every String defaults to "" and the list
 * to an empty ArrayList, so a fresh or sparsely filled object reads as zero entries. Getters
 * return the stored references directly and setters replace them, null included.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金明细: 每条佣金的订单、金额和时间。
 */
public class MyPaymentDetailsEntity {
    /**
     * Starts as a new ListBean, so getList().getCommission_list() is safe to iterate on a freshly
     * built object.
     */
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * An empty ArrayList by default means "no entries" looks the same as a response that sent
         * an empty array.
         */
        private List<CommissionListBean> commission_list = new ArrayList<>();

        public List<CommissionListBean> getCommission_list() {
            return commission_list;
        }

        public void setCommission_list(List<CommissionListBean> commission_list) {
            this.commission_list = commission_list;
        }

        public static class CommissionListBean {
            private String title = "";
            private String order_id = "";
            /**
             * commission is text; totals across entries need each value parsed, with "" skipped or
             * counted as zero.
             */
            private String commission = "";
            private String ctime = "";
            private String name = "";

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
