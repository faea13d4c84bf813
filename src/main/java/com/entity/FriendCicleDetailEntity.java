/*
 * Models the detail payload for one post. list wraps a DetailBean holding the post itself, plus a
 * comment list typed as FriendCicleItemEntity.CommentBean. A comment read here is therefore the
 * same type as one read from the feed list, and the same code can take either. Every field is a
 * plain String or list with no default, so a key the response omits stays null and readers must
 * check before use. Counts arrive as text, not numbers.
 */
package com.entity;

import java.util.List;

/**
 * apps/circle/detail 的返回: 一条动态和它的评论。
 */
public class FriendCicleDetailEntity {
    /**
     * Null until set; a response without list leaves both detail and comment unreachable, so
     * callers check this first.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private DetailBean detail;
        /**
         * Borrows the feed's comment type instead of declaring its own, which keeps these comments
         * Serializable and interchangeable with feed comments; any change to CommentBean changes
         * both payloads.
         */
        private List<FriendCicleItemEntity.CommentBean> comment;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<FriendCicleItemEntity.CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<FriendCicleItemEntity.CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * One post as the detail payload gives it; the post key is circle_id here, while
         * FriendCicleItemEntity calls the same kind of key id, so code moving between the two must
         * map the name.
         */
        public static class DetailBean {
            private String circle_id;
            private String company_id;
            private String company_name;
            private String username;
            private String cname;
            private String head_pic;
            private String content;
            private String ctime;
            /**
             * Each picture is a separate String; the list is null when absent, so a size check
             * must guard against null first.
             */
            private List<String> image;
            /**
             * A list rather than one String, so a post can carry several numbers; null when the
             * key is absent.
             */
            private List<String> mobile;
            private String data_id;
            /**
             * share_model, share_title and share_image are three separate Strings with no
             * defaults, so sharing code sees null for any one the response leaves out.
             */
            private String share_model;
            private String share_title;
            private String share_image;
            /**
             * Held as a String, so any test on it is a text comparison with equals, never a
             * numeric one.
             */
            private String praise_code;
            /**
             * Count as text: arithmetic needs Integer.parseInt first, which turns "12" into 12 and
             * throws on null or non-digit text.
             */
            private String praise_count;
            private String collect_code;
            /**
             * Same text form as praise_count; parse it before adding to it and guard against null.
             */
            private String comment_count;
            /**
             * Same name and String form as CommentBean.delete_code, and compared as text like the
             * other _code fields.
             */
            private String delete_code;

            public String getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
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

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }

            public List<String> getMobile() {
                return mobile;
            }

            public void setMobile(List<String> mobile) {
                this.mobile = mobile;
            }

            public String getData_id() {
                return data_id;
            }

            public void setData_id(String data_id) {
                this.data_id = data_id;
            }

            public String getShare_model() {
                return share_model;
            }

            public void setShare_model(String share_model) {
                this.share_model = share_model;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_image() {
                return share_image;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }

            public String getPraise_code() {
                return praise_code;
            }

            public void setPraise_code(String praise_code) {
                this.praise_code = praise_code;
            }

            public String getPraise_count() {
                return praise_count;
            }

            public void setPraise_count(String praise_count) {
                this.praise_count = praise_count;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getDelete_code() {
                return delete_code;
            }

            public void setDelete_code(String delete_code) {
                this.delete_code = delete_code;
            }
        }
    }
}
