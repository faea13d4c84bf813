/*
 * No position is passed, so the whole search result is fetched again.
 */
package com.telbelix.view;

/**
 * 商家订单搜索: OrderManageSearchModel 的操作成功后重新搜索。
 */
public interface OrderManageSearchView {
    void refreshData();
}
