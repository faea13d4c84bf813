/*
 * Holds a list of payout accounts: MySelectAccountEntity wraps a ListBean whose account_list holds
 * AccountListBean records of six String fields. Strings default to "" and the list to an empty
 * ArrayList. Reading through getList().getAccount_list() on a fresh object yields an empty list
 * rather than null. Accessors only read and write fields.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现账户列表: 银行卡或支付宝账户。
 */
public class MySelectAccountEntity {
    /**
     * Defaulting to a new ListBean keeps the chain of getters null-free until some setter stores
     * null.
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
         * Returns and stores the list by reference, so a caller removing an account from the
         * returned list edits this bean.
         */
        private List<AccountListBean> account_list = new ArrayList<>();

        public List<AccountListBean> getAccount_list() {
            return account_list;
        }

        public void setAccount_list(List<AccountListBean> account_list) {
            this.account_list = account_list;
        }

        public static class AccountListBean {
            private String account_id = "";
            /**
             * type is plain text with no fixed set checked here. Whether bank_card or account is
             * the filled field for a given type is not enforced. A display that picks one by type
             * should fall back when the chosen field is "".
             */
            private String type = "";
            private String bank_card = "";
            private String truename = "";
            private String account = "";
            private String img = "";

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getBank_card() {
                return bank_card;
            }

            public void setBank_card(String bank_card) {
                this.bank_card = bank_card;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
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
        }
    }
}
