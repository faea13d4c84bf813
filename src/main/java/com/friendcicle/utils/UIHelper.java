/*
 * Size helpers and a soft-keyboard watcher. The watcher compares the decor view's visible frame
 * with the root view's height on every global layout. It reports a change through
 * OnSoftKeyboardChangeListener only when the derived keyboard height differs from the last one it
 * reported.
 */
package com.friendcicle.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.friendcicle.interfaces.OnSoftKeyboardChangeListener;

/**
 * 界面尺寸工具: dp 换算, 屏幕 / 状态栏高度, 监听软键盘弹出收起。
 */
public class UIHelper {

    public static int dipToPx(Context context, float dp) {
        // Rounds to the nearest pixel, for example 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenPixHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform dimension by name and falls back to 0 when the resource is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 监听 activity 的软键盘: 可见区域比窗口矮出的部分 (超过屏幕 1/4) 算作键盘,
     * 高度变化时回调 listener (键盘高度, 是否显示)。
     */
    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int mLastKeyboardHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int rootHeight = decorView.getRootView().getHeight();
                // Example: root height 1920 and visible bottom 1200 give 720, which is more than
                // 1920 / 4 = 480, so the keyboard counts as shown. A 120-pixel strip left by a
                // navigation bar stays under the quarter and is reported as 0.
                int keyboardHeight = rootHeight - rect.bottom;
                boolean visible = keyboardHeight > rootHeight / 4;
                if (!visible) {
                    keyboardHeight = 0;
                }
                // Starts at 0, so no callback fires at first layout while the keyboard is down,
                // and repeated layouts with the same height are ignored.
                if (keyboardHeight != mLastKeyboardHeight) {
                    mLastKeyboardHeight = keyboardHeight;
                    listener.onSoftKeyBoardChange(keyboardHeight, visible);
                }
            }
        });
    }
}
