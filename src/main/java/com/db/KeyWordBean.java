/*
 * Holds one search history row; its two fields match the keyword and search_id columns that
 * SQLKeyWord writes and reads back.
 */
package com.db;

/**
 * 一条搜索历史: 关键字和搜索时的类型 (product, company, news ...)。
 */
public class KeyWordBean {
    private String keyword;
    private String search_id;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }
}
