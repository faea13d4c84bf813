/*
 * Holds what the withdrawal page shows: a mobile number, a message, and the default payout
 * account. All fields default to empty strings and the nested beans are built eagerly. A response
 * without account_info therefore still yields an AccountInfoBean whose values read as empty.
 */
package com.entity;

/**
 * 提现页 member|merchants/withdrawals GET 的返回: 手机号、提示和默认账户。
 */
public class Withdrawals {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String mobile = "";
        private String msg = "";
        /**
         * An absent account_info leaves only the eager default behind, so account_id then reads as
         * an empty string rather than null.
         */
        private AccountInfoBean account_info = new AccountInfoBean();

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public AccountInfoBean getAccount_info() {
            return account_info;
        }

        public void setAccount_info(AccountInfoBean account_info) {
            this.account_info = account_info;
        }

        public static class AccountInfoBean {
            private String account_id = "";
            private String account = "";
            private String img = "";
            /**
             * withdrawals_money is text as received, so amounts must be parsed before they are
             * compared or added.
             */
            private String withdrawals_money = "";

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getWithdrawals_money() {
                return withdrawals_money;
            }

            public void setWithdrawals_money(String withdrawals_money) {
                this.withdrawals_money = withdrawals_money;
            }
        }
    }
}
