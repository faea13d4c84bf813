/*
 * ImageView subclass with the three standard constructors, each passing straight to ImageView, so
 * it can be built in code or inflated from layout XML with or without a default style.
 */
package com.friendcicle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 行业圈里的头像图片 (点击看个人资料)。
 */
public class SuperImageView extends ImageView {

    public SuperImageView(Context context) {
        super(context);
    }

    public SuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
