/*
 * Shapes a list of reviews: list wraps a ListBean whose comment_list holds CommentListBean rows.
 * Each row has a reviewer name, avatar, text, a praise value and time_spec_info. Nothing is
 * initialised, so list and comment_list are null until set, and callers must guard against those
 * nulls.
 */
package com.entity;

import java.util.List;

/**
 * apps/product/comment 的返回: 商家查看的一个商品的评价列表。
 */
public class CommentListEntity {
    /**
     * Null by default, unlike the eagerly built wrappers in some other entities of this package.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CommentListBean> comment_list;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public static class CommentListBean {
            private String comment_id;
            private String name;
            private String head_pic;
            private String content;
            /**
             * praise is a string, so any numeric use needs parsing, and an absent value stays null
             * rather than 0.
             */
            private String praise;
            /**
             * time_spec_info is kept as one string, and this class does not split it into parts.
             */
            private String time_spec_info;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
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

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public String getTime_spec_info() {
                return time_spec_info;
            }

            public void setTime_spec_info(String time_spec_info) {
                this.time_spec_info = time_spec_info;
            }
        }
    }
}
