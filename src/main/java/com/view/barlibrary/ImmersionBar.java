/*
 * Collects status bar settings through chained calls started by with, then applies them all at
 * once in init on API 21 and above. transparentBar and statusBarColor overwrite the same flag, so
 * whichever is called last decides. destroy drops the Activity, and init does nothing after that.
 */
package com.view.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏(替代库的入口类): 设置状态栏颜色、透明和深色字体.
 */
public class ImmersionBar {
    private Activity mActivity;
    private boolean mTransparent;
    private boolean mDarkFont;
    private float mDarkAlpha;
    private int mStatusBarColor = Color.BLACK;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** 状态栏和导航栏透明, 内容延伸到其下 */
    public ImmersionBar transparentBar() {
        mTransparent = true;
        return this;
    }

    /** 深色状态栏字体; 系统不支持(API 23 以下)时按 alpha 把状态栏颜色加深 */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        mDarkFont = isDarkFont;
        mDarkAlpha = alpha;
        return this;
    }

    /** 状态栏颜色(颜色资源 id) */
    public ImmersionBar statusBarColor(int colorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, colorRes);
        mTransparent = false;
        return this;
    }

    public void init() {
        if (mActivity == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = mActivity.getWindow();
        View decor = window.getDecorView();
        // A translucent status bar would not take the color set below, and drawing system bar
        // backgrounds is required before setStatusBarColor has any effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int ui = decor.getSystemUiVisibility();
        if (mTransparent) {
            // These layout flags let the content extend under both bars, which are then made fully
            // transparent.
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else {
            int color = mStatusBarColor;
            // Before API 23 there is no dark-font flag, so the bar color is darkened instead.
            if (mDarkFont && Build.VERSION.SDK_INT < 23) {
                color = blendBlack(color, mDarkAlpha);
            }
            window.setStatusBarColor(color);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (mDarkFont) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // The flag is cleared explicitly so a dark font set earlier on this window
                // switches back to light.
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(ui);
    }

    public void destroy() {
        mActivity = null;
    }

    /**
     * Scales each color channel by 1 - alpha and keeps the color's own alpha. For example,
     * 0xFF808080 with alpha 0.2 becomes 102, 102, 102, because 128 * 0.8 = 102.4 truncates.
     */
    private static int blendBlack(int color, float alpha) {
        float keep = 1 - alpha;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
