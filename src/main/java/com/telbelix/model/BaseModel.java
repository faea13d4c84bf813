/*
 * Two loading calls, and each reports back through the same three-way OnLoadCompleteListener
 * callback.
 */
package com.telbelix.model;

import com.telbelix.OnLoadCompleteListener;

/**
 * 加载数据的 Model: 结果交给 OnLoadCompleteListener。
 */
public interface BaseModel {
    void loadData(OnLoadCompleteListener onLoadCompleteListener);

    void LoadAllOrder(OnLoadCompleteListener onLoadCompleteListener);
}
