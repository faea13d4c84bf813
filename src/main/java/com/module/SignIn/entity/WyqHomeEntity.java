/*
 * Bean for the sign-in response, nested as list, then signIn, which carries the remind value, the
 * info text and the list of rule days. Every object and list is created up front, so
 * getList().getSignIn().getRuleList() returns an empty list rather than null when the response
 * omits them.
 */
package com.module.SignIn.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到 apps/index/signIn 的返回: 提醒开关、提示和签到规则。
 */
public class WyqHomeEntity {
    /**
     * Non-null default, so the chain of getters below never starts from null unless setList is
     * given null.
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
         * Created eagerly, so the remind and info getters return "" when nothing was sent.
         */
        private SignInBean signIn = new SignInBean();

        public SignInBean getSignIn() {
            return signIn;
        }

        public void setSignIn(SignInBean signIn) {
            this.signIn = signIn;
        }

        /** 签到结果 */
        public static class SignInBean {
            /**
             * Kept as a string, so any on/off reading of it is a string comparison made by the
             * caller.
             */
            private String remind = "";
            private String info = "";
            /**
             * Starts as an empty ArrayList, so iterating it is valid even when no rules were sent.
             */
            private List<RuleListBean> ruleList = new ArrayList<>();

            public String getRemind() {
                return remind;
            }

            public void setRemind(String remind) {
                this.remind = remind;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public List<RuleListBean> getRuleList() {
                return ruleList;
            }

            public void setRuleList(List<RuleListBean> ruleList) {
                this.ruleList = ruleList;
            }

            /** 签到规则的一天: signInFlag "0" 未签 */
            public static class RuleListBean {
                private String date = "";
                private String score = "";
                /**
                 * Compared as text; for example a day whose value is "0" is one the user has not
                 * yet signed in on.
                 */
                private String signInFlag = "";

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getSignInFlag() {
                    return signInFlag;
                }

                public void setSignInFlag(String signInFlag) {
                    this.signInFlag = signInFlag;
                }
            }
        }
    }
}
