/*
 * Models one post in the feed list: author fields, text, share fields, pictures, praise and
 * collect state, counts and a list of CommentBean entries. dynamicType is the only int field and
 * starts at 0. Every other field is a String or a list that stays null when never set. CommentBean
 * is also used by the detail payload and is the only Serializable type here.
 */
package com.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 行业圈列表中的一条动态 (apps/circle/indexNew 的 list.circle_list[])。
 */
public class FriendCicleItemEntity {
    /**
     * The post key is named id here, while the detail and history payloads name theirs circle_id,
     * so code mapping between them must translate the name.
     */
    private String id;
    private String uid;
    private String username;
    private String head_pic;
    private String company_name;
    private String cname;
    private String content;
    private String ctime;
    /**
     * The share data is three separate Strings with no defaults, so any one that is missing reads
     * null.
     */
    private String share_model;
    private String share_title;
    private String share_image;
    private List<String> image;
    private String praise_code;
    /**
     * Counts are text: Integer.parseInt turns "3" into 3 but throws on null, so a local update
     * must guard both cases.
     */
    private String praise_count;
    private String collect_code;
    private String comment_count;
    /**
     * Held apart from comment_count, which is its own String; nothing here keeps the list size and
     * that count in step.
     */
    private List<CommentBean> comment;
    /**
     * Text like the other counts; parse it before any numeric use.
     */
    private String circle_num;
    /**
     * A primitive int, so it reads 0 until setDynamicType is called, and a real 0 cannot be told
     * apart from an unset value.
     */
    private int dynamicType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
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

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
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

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public String getCircle_num() {
        return circle_num;
    }

    public void setCircle_num(String circle_num) {
        this.circle_num = circle_num;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    /**
     * Serializable so a single comment can pass through Java serialization; every field is a
     * String, so no field blocks it. The enclosing item does not implement Serializable, so it
     * cannot travel the same way.
     */
    public static class CommentBean implements Serializable {
        private String comment_id;
        private String username;
        private String content;
        /**
         * String flags like the item's _code fields; compare them as text, not as numbers.
         */
        private String reply_code;
        private String delete_code;

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReply_code() {
            return reply_code;
        }

        public void setReply_code(String reply_code) {
            this.reply_code = reply_code;
        }

        public String getDelete_code() {
            return delete_code;
        }

        public void setDelete_code(String delete_code) {
            this.delete_code = delete_code;
        }
    }
}
