/*
 * A plain vertical ScrollView that defines only the three standard constructors, so scrolling,
 * layout and touch handling are ScrollView's own and nothing here resets the position.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 申请分类页的 ScrollView (换分类时回到顶部)。
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
