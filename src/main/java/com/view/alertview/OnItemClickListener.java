/*
 * Receives AlertView taps; o is that AlertView, and cancel gives -1.
 */
package com.view.alertview;

/**
 * AlertView 按钮的点击: position 是按钮在全部按钮中的序号。
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
