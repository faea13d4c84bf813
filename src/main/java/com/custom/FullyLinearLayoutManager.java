/*
 * A LinearLayoutManager with only a context constructor; it adds no behavior, so measuring under
 * wrap_content is left to the base class.
 */
package com.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在 ScrollView 里的列表用的 LinearLayoutManager: 高度为 wrap_content 时量出全部行的总高,
 * 让外层滚动视图整体滚动 (support 28 的 LinearLayoutManager 自带自动测量, 即做到这一点).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
