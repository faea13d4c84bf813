/*
 * Bean for the my-points response. It holds the balance and the streak length as strings, plus the
 * list of point records, each with a title, a score and a time. Defaults are "" and an empty list,
 * so getters chained from getList() never return null unless a setter stored it.
 */
package com.module.SignIn.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分 apps/member/myScore 的返回: 积分、连续签到天数和积分记录。
 */
public class WyqMyScoreEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Balance as text; parse it before doing arithmetic with it.
         */
        private String myScore = "";
        /**
         * Streak length as text, "" when it is absent.
         */
        private String continuousDays = "";
        /**
         * Empty rather than null by default, so an adapter can take it directly.
         */
        private List<RecordListBean> recordList = new ArrayList<>();

        public String getMyScore() {
            return myScore;
        }

        public void setMyScore(String myScore) {
            this.myScore = myScore;
        }

        public String getContinuousDays() {
            return continuousDays;
        }

        public void setContinuousDays(String continuousDays) {
            this.continuousDays = continuousDays;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        /** 一条积分记录 */
        public static class RecordListBean {
            private String title = "";
            private String score = "";
            /**
             * The time is kept as the string received, with no parsing or formatting done here.
             */
            private String ctime = "";

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }
        }
    }
}
