/*
 * Models a response whose list is directly an array of posts, each with an id, poster name,
 * avatar, text and creation time as strings. There is no inner wrapper object between list and the
 * rows.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * apps/circle/index 的返回: 搜索到的行业圈动态 (list 是数组)。
 */
public class CircleListEntity {
    /**
     * Starts as an empty ArrayList, so getList does not return null unless setList(null) was
     * called, and an absent list reads as zero posts.
     */
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Every field defaults to the empty string, so a post missing a field yields "" instead of
         * null.
         */
        private String id = "";
        private String username = "";
        private String head_pic = "";
        private String content = "";
        /**
         * ctime is stored verbatim as a string, and nothing here parses it or handles time zones.
         */
        private String ctime = "";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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
