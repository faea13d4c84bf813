package com.friendcicle.interfaces;

/**
 * 软键盘弹出或收起的监听。
 */
public interface OnSoftKeyboardChangeListener {
    /**
     * @param softKeybardHeight 键盘高度
     * @param visible           键盘是否显示
     */
    void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
}
