/*
 * Holds news search results: NewsListEntity wraps a ListBean whose newslist holds NewslistBean
 * rows of four String fields. Strings default to "" and the list to an empty ArrayList, so a
 * missing section reads as no rows. Getters return stored references; setters accept anything,
 * null included.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * apps/news/index 的返回: 搜索到的资讯。
 */
public class NewsListEntity {
    /**
     * The default instance keeps getList().getNewslist() null-free until some setter stores null.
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
         * The field is spelled newslist, and the getter is getNewslist. Renaming either one
         * changes the property name that name-based binding looks for.
         */
        private List<NewslistBean> newslist = new ArrayList<>();

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public void setNewslist(List<NewslistBean> newslist) {
            this.newslist = newslist;
        }

        public static class NewslistBean {
            private String id = "";
            private String title = "";
            private String img = "";
            /**
             * ctime is kept as raw text; ordering rows by time needs parsing, and the "" default
             * sorts before any real value when compared as a String.
             */
            private String ctime = "";

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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
