/*
 * Holds a reply-message response in three nested layers: the outer object keeps one ListBean,
 * which keeps the news_message list, whose NewsMessageBean items each carry six string fields.
 * Nothing is filled here, so every field starts as null and gets a value only through its setter.
 * Readers must walk list, then news_message, then each item, and check each level for null before
 * reading it.
 */
package com.entity;

import java.util.List;

/**
 * apps/member/newsMessage 的返回: 资讯评论的回复消息。
 */
public class NewsMessageEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The getter and setter pass the same List reference with no copy, so changes made through
         * the returned list are seen by this bean. The list may also be null or empty.
         */
        private List<NewsMessageBean> news_message;

        public List<NewsMessageBean> getNews_message() {
            return news_message;
        }

        public void setNews_message(List<NewsMessageBean> news_message) {
            this.news_message = news_message;
        }

        public static class NewsMessageBean {
            /**
             * Both ids are kept as text, so compare them with equals rather than ==, which only
             * tests identity. No numeric range is checked here.
             */
            private String comment_id;
            private String reply_id;
            private String name;
            private String head_pic;
            private String content;
            private String ctime;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getReply_id() {
                return reply_id;
            }

            public void setReply_id(String reply_id) {
                this.reply_id = reply_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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
