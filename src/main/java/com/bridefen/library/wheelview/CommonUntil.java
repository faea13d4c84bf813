/*
 * Reads the current screen width in pixels from the context's display metrics.
 */
package com.bridefen.library.wheelview;

import android.content.Context;

/**
 * 选择器库的尺寸工具。
 */
public class CommonUntil {

    /** 屏幕宽度 (像素) */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
