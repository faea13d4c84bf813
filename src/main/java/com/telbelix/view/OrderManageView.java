/*
 * One argument-free callback, so the list reloads entirely rather than updating one row.
 */
package com.telbelix.view;

/**
 * 商家订单列表: OrderManageModel 的操作成功后重新加载列表。
 */
public interface OrderManageView {
    void refreshData();
}
