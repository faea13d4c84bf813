/*
 * The second spec group. Layout, tags and click handling come from TagGroupSpec_1_Shoppingcar, and
 * only the two hooks change: three-spec clicks go to this class's listener, and other checked
 * positions go to setTagSpec_2_CheckIndex.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 购物车改规格面板的第二组规格标签: 排列和选择与第一组 (TagGroupSpec_1_Shoppingcar) 相同,
 * 回调带本组类型; 一、二规格模式下选中位置作为第二组交给 presenter。
 */
public class TagGroupSpec_2_ShoppingCar extends TagGroupSpec_1_Shoppingcar {

    /**
     * This is a separate interface, and its setter overloads the parent's. Only a listener set
     * through this class's setter is called, since notifyItemClick is overridden.
     */
    public interface OnTagChangeListener {
        void onAppend(TagGroupSpec_2_ShoppingCar tagGroup, String tag);

        void onItemClick(TagView tag, int index);
    }

    private OnTagChangeListener mOnTagChangeListener;

    public TagGroupSpec_2_ShoppingCar(Context context) {
        super(context);
    }

    public TagGroupSpec_2_ShoppingCar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        mOnTagChangeListener = listener;
    }

    @Override
    protected void notifyItemClick(TagView tag, int index) {
        if (mOnTagChangeListener != null) {
            mOnTagChangeListener.onItemClick(tag, index);
        }
    }

    @Override
    protected void reportCheckIndex(int index) {
        mPresenter.setTagSpec_2_CheckIndex(index);
    }
}
