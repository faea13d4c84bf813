/*
 * A vertical ScrollView with no added behavior: the constructors pass straight to ScrollView, so
 * there is no zoom or overscroll handling here.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 企业资料页的 ScrollView (表单 / 联系方式整页滚动)。
 */
public class ZoomScrollView extends ScrollView {

    public ZoomScrollView(Context context) {
        super(context);
    }

    public ZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
