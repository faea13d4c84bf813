/*
 * A horizontal scroll container that adds nothing to HorizontalScrollView; the constructors pass
 * straight through, so it draws no tabs or indicator of its own and holds whatever children the
 * layout gives it.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 资讯 / 行业圈页顶部可横向滑动的标签条 (页面现用 MagicIndicator 显示标签, 这里只占位)。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
