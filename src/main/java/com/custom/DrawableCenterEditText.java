/*
 * Shifts the whole drawing of the EditText to the right so that the left drawable and the text, or
 * the hint when the text is empty, appear centered; translationLeft(true) turns the shift off.
 * onDraw asks centerOffset for the shift on every draw, so it follows text changes.
 */
package com.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 搜索框: 未获焦点时左侧图标和文字 (或提示) 一起居中显示, translationLeft(true) 后靠左, 便于输入。
 */
public class DrawableCenterEditText extends EditText {
    private boolean mLeft;

    public DrawableCenterEditText(Context context) {
        super(context);
    }

    public DrawableCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param left true 靠左 (获得焦点输入时), false 居中
     */
    public void translationLeft(boolean left) {
        // Redraws only when the mode actually changes.
        if (mLeft != left) {
            mLeft = left;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float offset = mLeft ? 0 : centerOffset();
        // Zero or a negative offset means the content already fills the width, so it draws without
        // shifting.
        if (offset <= 0) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.translate(offset, 0);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    /** 图标 + 文字整体居中需要右移的距离 */
    private float centerOffset() {
        CharSequence text = getText().length() > 0 ? getText() : getHint();
        float content = text == null ? 0 : getPaint().measureText(text.toString());
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            content += left.getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        // e.g. width 300, padding 10 on each side, text 100 wide and a 24 px icon with 8 px
        // padding: content 132, free 148, shift 74.
        float free = getWidth() - getPaddingLeft() - getPaddingRight() - content;
        return free / 2;
    }
}
