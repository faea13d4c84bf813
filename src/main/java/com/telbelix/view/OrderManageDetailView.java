/*
 * A single callback with no arguments, so the detail page reloads in full after any action.
 */
package com.telbelix.view;

/**
 * 商家订单详情: OrderManageDetailModel 的操作成功后重新加载详情。
 */
public interface OrderManageDetailView {
    void refreshData();
}
