/*
 * Holds a category list as a plain bean whose accessors only read or write their fields. Nothing
 * here is initialized, so getList and every ListBean getter return null until a setter or a
 * deserializer fills them.
 */
package com.entity;

import java.util.List;

/**
 * apps/news/category 的返回: 资讯分类 (list 是数组)。
 */
public class InformationclassEntity {
    /**
     * Unlike most wrappers in this package, list is the array of rows itself rather than an object
     * that holds one, so readers iterate it directly.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String cid;
        private String cname;
        private String type;
        private String flags;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFlags() {
            return flags;
        }

        public void setFlags(String flags) {
            this.flags = flags;
        }
    }
}
