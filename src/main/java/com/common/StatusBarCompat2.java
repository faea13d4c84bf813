/*
 * On API 21 and above, sets the status bar to the app_bar color; on older versions it does
 * nothing.
 */
package com.common;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import org.obvaren.obvimex.R;

/**
 * 把状态栏染成标题栏的颜色 (Android 5.0 起)。
 */
public class StatusBarCompat2 {

    public static void setStatusBarColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw system bar backgrounds, or setStatusBarColor has no visible
            // effect.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.app_bar));
        }
    }
}
