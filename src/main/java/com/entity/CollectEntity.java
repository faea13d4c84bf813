/*
 * Carries saved items: list wraps a ListBean whose collect list holds CollectBean rows. Each row
 * pairs collect_id with aid, plus display text, image, price, creation time and comment count. All
 * row values are strings that default to empty.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏列表的返回: 一类收藏的条目。
 */
public class CollectEntity {
    /**
     * Created eagerly together with the inner collect list, so getList().getCollect() can be
     * iterated on a fresh instance. Only an explicit setter call with null breaks that chain.
     */
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CollectBean> collect = new ArrayList<>();

        public List<CollectBean> getCollect() {
            return collect;
        }

        public void setCollect(List<CollectBean> collect) {
            this.collect = collect;
        }

        public static class CollectBean {
            /**
             * collect_id and aid are separate fields holding different ids, so one must not be
             * passed where the other is expected.
             */
            private String collect_id = "";
            private String title = "";
            private String short_title = "";
            private String img = "";
            /**
             * price, ctime and comment_count are strings, so a count must be parsed before
             * comparing or sorting. As text, "12" sorts before "9".
             */
            private String price = "";
            private String ctime = "";
            private String comment_count = "";
            /** 收藏的条目 (资讯、商品、公司……) 的 id */
            private String aid = "";

            public String getCollect_id() {
                return collect_id;
            }

            public void setCollect_id(String collect_id) {
                this.collect_id = collect_id;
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

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }
        }
    }
}
