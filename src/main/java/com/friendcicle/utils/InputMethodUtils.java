/*
 * Shows and hides the soft keyboard through the system InputMethodManager. Each method looks the
 * manager up from a context, and does nothing when given a null view or when no manager is
 * returned.
 */
package com.friendcicle.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的弹出和收起。
 */
public class InputMethodUtils {

    /** 让 view 获得焦点并弹出键盘 */
    public static void showInputMethod(View view) {
        if (view == null) {
            return;
        }
        // The keyboard attaches to the focused view, so focus is requested before asking for it.
        view.requestFocus();
        InputMethodManager imm = manager(view.getContext());
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** 弹出键盘 (输入到当前获得焦点的控件) */
    public static void showInputMethod(Context context) {
        InputMethodManager imm = manager(context);
        if (imm != null) {
            // No view is passed here, so the keyboard goes to whichever view already holds focus,
            // and the call toggles rather than only shows.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /** 收起 view 所在窗口的键盘 */
    public static void hideInputMethod(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = manager(view.getContext());
        if (imm != null) {
            // Hiding works through the window token, so any attached view in the same window as
            // the input field will do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
