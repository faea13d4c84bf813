/*
 * Holds a wallet view: MyWallet wraps a ListBean with a balance String and one ActivityInfoBean of
 * four String fields. Every field starts as "" or a new nested instance, so
 * getList().getActivity_info().getRule() returns "" rather than throwing on a fresh object.
 * Accessors only read and write fields.
 */
package com.entity;

/**
 * 我的钱包 apps/member/wallet 的返回: 余额和充值活动。
 */
public class MyWallet {
    /**
     * The non-null default lasts only until setList(null) or a deserializer writes null.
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
         * balance is text; showing it needs no parsing, but any arithmetic must parse it and cope
         * with the "" default.
         */
        private String balance = "";
        /**
         * Defaults to an empty ActivityInfoBean, so the absence of an activity reads as all-empty
         * strings. Callers that hide the activity block should test those strings, not compare
         * against null.
         */
        private ActivityInfoBean activity_info = new ActivityInfoBean();

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public ActivityInfoBean getActivity_info() {
            return activity_info;
        }

        public void setActivity_info(ActivityInfoBean activity_info) {
            this.activity_info = activity_info;
        }

        public static class ActivityInfoBean {
            private String img = "";
            private String rule = "";
            private String end_time = "";
            private String copyright = "";

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getCopyright() {
                return copyright;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }
        }
    }
}
