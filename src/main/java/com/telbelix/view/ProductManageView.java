/*
 * A row-level refresh, plus a boolean switch that selects the list adapter's mode.
 */
package com.telbelix.view;

/**
 * 商品管理列表: ProductManageModel 的操作成功后刷新 (type 为操作, position 为行, -1 为批量),
 * 以及进入或退出批量选择。
 */
public interface ProductManageView {
    void refreshData(int type, int position);

    void refreshAdapter(boolean flag);
}
