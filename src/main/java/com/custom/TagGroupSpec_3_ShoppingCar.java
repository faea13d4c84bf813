/*
 * The third spec group. Layout, tags and checking come from TagGroupSpec_1_Shoppingcar; only
 * notifyItemClick changes, sending three-spec clicks to this class's own listener.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 购物车改规格面板的第三组规格标签 (只在三规格模式下显示): 排列与第一组
 * (TagGroupSpec_1_Shoppingcar) 相同, 回调带本组类型。
 */
public class TagGroupSpec_3_ShoppingCar extends TagGroupSpec_1_Shoppingcar {

    public interface OnTagChangeListener {
        void onAppend(TagGroupSpec_3_ShoppingCar tagGroup, String tag);

        void onItemClick(TagView tag, int index);
    }

    private OnTagChangeListener mOnTagChangeListener;

    public TagGroupSpec_3_ShoppingCar(Context context) {
        super(context);
    }

    public TagGroupSpec_3_ShoppingCar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        mOnTagChangeListener = listener;
    }

    /**
     * Only a listener given to this class's setter is called; a listener set through the parent's
     * setter is never called from here.
     */
    @Override
    protected void notifyItemClick(TagView tag, int index) {
        if (mOnTagChangeListener != null) {
            mOnTagChangeListener.onItemClick(tag, index);
        }
    }
}
