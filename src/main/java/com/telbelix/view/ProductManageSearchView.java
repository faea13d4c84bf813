/*
 * Unlike the order views, it names the action and the row, so a single row can update.
 */
package com.telbelix.view;

/**
 * 商品管理搜索结果: ProductManageSearchModel 的操作成功后刷新 (type 为操作, position 为行)。
 */
public interface ProductManageSearchView {
    void refreshData(int type, int position);
}
