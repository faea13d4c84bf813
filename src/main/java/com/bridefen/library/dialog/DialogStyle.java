/*
 * Picks how MyWheelDialog places its window; NORMAL is the only style.
 */
package com.bridefen.library.dialog;

/**
 * 选择对话框的样式: NORMAL 为从屏幕底部弹出、铺满宽度。
 */
public enum DialogStyle {
    NORMAL
}
