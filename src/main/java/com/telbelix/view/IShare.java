/*
 * A single callback that the share panel fires for its industry-circle entry.
 */
package com.telbelix.view;

/**
 * 分享面板的回调: 点 "行业圈" 时由页面把当前内容发到行业圈。
 */
public interface IShare {
    void shareIndustryCircle();
}
