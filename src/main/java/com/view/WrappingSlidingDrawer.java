/*
 * Sizes a SlidingDrawer to its handle plus its content instead of the whole parent. The
 * constructor reads orientation and topOffset from the same XML attributes SlidingDrawer uses.
 * onMeasure measures the handle first, gives the content whatever remains along the sliding axis,
 * and then adds the two together.
 */
package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * 高度 (横向时宽度) 随内容收缩的 SlidingDrawer: 系统的 SlidingDrawer 总是占满父布局,
 * 这里按把手 + 内容的实际大小测量。布局里照常给 android:handle 和 android:content。
 */
public class WrappingSlidingDrawer extends SlidingDrawer {
    private final boolean mVertical;
    private final int mTopOffset;

    public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrappingSlidingDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute is read from its own one-entry array, so index 0 always refers to it.
        // Without an orientation attribute the drawer counts as vertical.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.orientation});
        mVertical = a.getInt(0, ORIENTATION_VERTICAL) == ORIENTATION_VERTICAL;
        a.recycle();
        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.topOffset});
        mTopOffset = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        View handle = getHandle();
        View content = getContent();
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);
        if (mVertical) {
            // With a parent height of 800, a 60 px handle and a 20 px offset, the content may use
            // 720 and keeps the parent's mode. Math.max stops the size from going negative when
            // the handle is larger than the space.
            int height = Math.max(0, heightSize - handle.getMeasuredHeight() - mTopOffset);
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, heightMode));
            // If that content measures 300, the drawer reports 60 + 20 + 300 = 380, and its width
            // is the wider of the two children.
            heightSize = handle.getMeasuredHeight() + mTopOffset + content.getMeasuredHeight();
            widthSize = Math.max(content.getMeasuredWidth(), handle.getMeasuredWidth());
        } else {
            int width = Math.max(0, widthSize - handle.getMeasuredWidth() - mTopOffset);
            content.measure(MeasureSpec.makeMeasureSpec(width, widthMode), heightMeasureSpec);
            widthSize = handle.getMeasuredWidth() + mTopOffset + content.getMeasuredWidth();
            heightSize = Math.max(content.getMeasuredHeight(), handle.getMeasuredHeight());
        }
        setMeasuredDimension(widthSize, heightSize);
    }
}
