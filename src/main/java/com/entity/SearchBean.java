/*
 * Holds a pair of strings that only the constructor sets; with no setters, changing the type or
 * the name needs a new instance.
 */
package com.entity;

/**
 * 搜索类型或分类的一项: type 是类型标识 (或分类 id), typeName 是显示的名字。
 */
public class SearchBean {
    private String type;
    private String typeName;

    public SearchBean(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Builds typeName(type); for example, new SearchBean("2", "Shops") gives "Shops(2)", and a
     * null field prints as the word null.
     */
    @Override
    public String toString() {
        return typeName + "(" + type + ")";
    }
}
