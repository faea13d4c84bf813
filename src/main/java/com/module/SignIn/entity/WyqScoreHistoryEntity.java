/*
 * Bean for the exchange-history response, holding one list of records, each with a title, a score
 * and a time. The list starts empty, so getList().getRecordList() can be iterated without a null
 * check when the response has no records.
 */
package com.module.SignIn.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录 apps/member/scoreExchange 的返回。
 */
public class WyqScoreHistoryEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Empty ArrayList default, so an empty history gives size 0 rather than null.
         */
        private List<RecordListBean> recordList = new ArrayList<>();

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        /** 一条兑换记录 */
        public static class RecordListBean {
            private String title = "";
            private String score = "";
            /**
             * Text as received; score is likewise a string, not a number.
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
