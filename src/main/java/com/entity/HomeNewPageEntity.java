/*
 * Empty types whose only role is to give section lists a class name.
 */
package com.entity;

/**
 * 首页翻页板块数据, 只作为 HomeNewAdapter 的可选参数类型出现。
 */
public class HomeNewPageEntity {

    public static class ListBean {

        /** 翻页板块 (只作为列表类型出现) */
        public static class SectionBean {
        }
    }
}
