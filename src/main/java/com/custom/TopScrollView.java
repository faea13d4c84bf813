/*
 * A vertical ScrollView with no added behavior, only the standard constructors, so anything
 * checking it, such as canScrollVertically, gets ScrollView's own answer.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 企业介绍页的 ScrollView (外层 ScrollableLayout 据 canScrollVertically 判断是否到顶)。
 */
public class TopScrollView extends ScrollView {

    public TopScrollView(Context context) {
        super(context);
    }

    public TopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
