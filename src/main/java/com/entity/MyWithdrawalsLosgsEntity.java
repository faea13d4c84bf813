/*
 * Holds a withdrawal record view: MyWithdrawalsLosgsEntity wraps a ListBean with two lists,
 * commission_info of single-field money beans and withdrawals_list of four-field records. Every
 * String defaults to "" and both lists to empty ArrayLists. Getters return stored references and
 * setters replace them without checks.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录 withdrawalsLosgs / withdrawalsLogs 的返回: 两个合计和记录列表。
 */
public class MyWithdrawalsLosgsEntity {
    /**
     * A new ListBean by default lets callers reach both lists without a null check on a fresh
     * object.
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
         * commission_info is a List, not one object. Reading a given entry by index needs a size
         * check first: the default list is empty, and get(0) on it throws
         * IndexOutOfBoundsException.
         */
        private List<CommissionInfoBean> commission_info = new ArrayList<>();
        private List<WithdrawalsListBean> withdrawals_list = new ArrayList<>();

        public List<CommissionInfoBean> getCommission_info() {
            return commission_info;
        }

        public void setCommission_info(List<CommissionInfoBean> commission_info) {
            this.commission_info = commission_info;
        }

        public List<WithdrawalsListBean> getWithdrawals_list() {
            return withdrawals_list;
        }

        public void setWithdrawals_list(List<WithdrawalsListBean> withdrawals_list) {
            this.withdrawals_list = withdrawals_list;
        }

        /**
         * Carries one String, money, defaulting to "".
         */
        public static class CommissionInfoBean {
            private String money = "";

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        public static class WithdrawalsListBean {
            private String commission = "";
            private String ctime = "";
            private String remark = "";
            /**
             * status is free text with no fixed set enforced here. Mapping it to a label must
             * handle "" and unrecognised values.
             */
            private String status = "";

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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
