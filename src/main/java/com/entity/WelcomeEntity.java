/*
 * Holds the start-up configuration: a launch image with its flag, time and link, the search types
 * on offer, and the agents that can be picked at registration. Every field starts as an empty
 * string or an empty ArrayList, and the nested bean is created eagerly. A response that omits a
 * key therefore still leaves readable values, and callers can iterate without null checks. A
 * setter given null does replace these defaults, so the guarantee covers only keys the response
 * leaves out.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动配置 apps/start/index 的返回 (缓存为 homeurl): 启动广告、搜索类型和注册代理。
 */
public class WelcomeEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * start_time is kept as text; nothing here converts it to a number or a duration.
         */
        private String start_flag = "";
        private String start_img = "";
        private String start_time = "";
        private String start_url = "";
        /**
         * Both getters return these mutable ArrayLists themselves, so a caller that adds to a
         * returned list changes this bean.
         */
        private List<SearchListBean> search_list = new ArrayList<>();
        private List<RegisterListBean> register_list = new ArrayList<>();

        public String getStart_flag() {
            return start_flag;
        }

        public void setStart_flag(String start_flag) {
            this.start_flag = start_flag;
        }

        public String getStart_img() {
            return start_img;
        }

        public void setStart_img(String start_img) {
            this.start_img = start_img;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStart_url() {
            return start_url;
        }

        public void setStart_url(String start_url) {
            this.start_url = start_url;
        }

        public List<SearchListBean> getSearch_list() {
            return search_list;
        }

        public void setSearch_list(List<SearchListBean> search_list) {
            this.search_list = search_list;
        }

        public List<RegisterListBean> getRegister_list() {
            return register_list;
        }

        public void setRegister_list(List<RegisterListBean> register_list) {
            this.register_list = register_list;
        }

        /** 搜索类型: href 为 product|company|news|circle|need|apply */
        public static class SearchListBean {
            private String title = "";
            private String href = "";

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }

        /** 注册时可选的代理 */
        public static class RegisterListBean {
            /**
             * Both values default to empty strings, so an entry missing either key can still be
             * shown without null handling.
             */
            private String id = "";
            private String name = "";

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
