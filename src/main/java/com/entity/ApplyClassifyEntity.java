/*
 * Holds one page of list entries. Every level starts filled: list is an empty ListBean, need_list
 * is an empty ArrayList, and each entry's strings are empty. A fresh object can therefore be read
 * and looped over without null checks, until a setter is given null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * apps/index/apply 的返回: 供应列表 (搜索和分类)。
 */
public class ApplyClassifyEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<NeedListBean> need_list = new ArrayList<>();

        public List<NeedListBean> getNeed_list() {
            return need_list;
        }

        public void setNeed_list(List<NeedListBean> need_list) {
            this.need_list = need_list;
        }

        public static class NeedListBean {
            /**
             * The id is text like every other field, so entries are matched by comparing strings.
             */
            private String need_id = "";
            private String title = "";
            private String short_title = "";
            private String img = "";
            /**
             * price is also a String, so it has to be converted before any arithmetic or numeric
             * sort.
             */
            private String price = "";

            public String getNeed_id() {
                return need_id;
            }

            public void setNeed_id(String need_id) {
                this.need_id = need_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
