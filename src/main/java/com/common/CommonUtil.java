/*
 * Mostly stateless helpers used across the app. The exception is onClick, which keeps one static
 * timestamp shared by every caller, so a click accepted anywhere blocks clicks elsewhere for 500
 * ms. The list-height pair works together: setListViewHeightBasedOnChildren1 measures every
 * adapter item, and setListViewHeightBasedOnChildren writes that total into the ListView's layout
 * params.
 */
package com.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 通用静态工具: 页面跳转、吐司、尺寸换算、剪贴板、防重复点击、坐标转换等.
 */
public class CommonUtil {
    // 两次点击的最小间隔(毫秒)
    private static final long MIN_CLICK_DELAY = 500;
    /**
     * -1 marks that no click has been accepted yet, so the first click always passes.
     */
    private static long sLastClickTime = -1;
    // 中国大陆手机号: 1 开头, 第二位 3-9, 共 11 位
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static void StartActivity(Context context, Class<?> cls) {
        StartActivity(context, cls, null);
    }

    public static void StartActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is
        // added; the bundle is copied in only when it is non-null.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void Toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 防重复点击: 距上次被接受的点击不足 MIN_CLICK_DELAY 时返回 true (这次点击应忽略).
     * 用 SystemClock.elapsedRealtime, 时钟回退(如 Robolectric 换测试)不算快速点击.
     */
    public static boolean onClick() {
        long now = SystemClock.elapsedRealtime();
        long delta = now - sLastClickTime;
        // Example: a click is accepted at 1000 ms; a click at 1300 gives a delta of 300 and is
        // ignored without moving the stored time, so a click at 1600 (delta 600) passes and
        // becomes the new reference.
        if (sLastClickTime >= 0 && delta >= 0 && delta < MIN_CLICK_DELAY) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isPhone(String phone) {
        // Spaces around the number are trimmed before matching, and null is never a phone number.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds half away from zero: at density 1.5, 3dp gives 4.5 + 0.5 = 5 and -3dp gives -4.5
        // - 0.5 = -5.
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 从列表中删除该值的所有出现 */
    public static void remove(List<String> list, String value) {
        if (list != null) {
            // singleton makes removeAll drop every copy of the value, not just the first; a null
            // list is left alone.
            list.removeAll(Collections.singleton(value));
        }
    }

    /** 从列表中删除 values 里每个值的所有出现 */
    public static void remove(List<String> list, List<String> values) {
        if (list != null && values != null) {
            // Every element equal to any entry of values is removed; repeated entries in values
            // change nothing.
            list.removeAll(values);
        }
    }

    /** 复制文字到剪贴板 */
    public static void copy(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", content));
        }
    }

    /** 剪贴板中的文字, 没有时返回 "" */
    public static String getCopy(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns a first item that is not text, such as a URI or an intent, into
        // text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /** 火星坐标(GCJ-02)转百度坐标(BD-09), 返回 {lat, lng} */
    public static double[] gcj02_To_Bd09(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        // Index 0 is the latitude and index 1 the longitude, each shifted by a fixed offset after
        // the rotation.
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /** 软键盘打开时将其收起 */
    public static void isKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The given view supplies the window token for hiding, so it must be the view in the
        // window that holds the keyboard.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 在布局完成后设置刷新圈状态(直接设置在首次布局前不显示) */
    public static void setRefreshing(final SwipeRefreshLayout swipe, final boolean refreshing) {
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(refreshing);
            }
        });
    }

    /** ScrollView 中的 ListView: 按全部子项设置其高度 */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView.getAdapter() == null) {
            return;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int height = setListViewHeightBasedOnChildren1(listView);
        // A list with no layout params yet gets MATCH_PARENT width and the measured height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        listView.setLayoutParams(params);
    }

    /** 全部子项加分隔线的高度(不改布局), 无适配器时为 0 */
    public static int setListViewHeightBasedOnChildren1(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        // Before layout the width is 0, so items are measured with no width limit; after layout
        // they are limited to the list's width, so wrapped text adds to the height.
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int total = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A null convertView makes the adapter build a fresh view for each item; none of these
            // views is added to the list.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, heightSpec);
            total += item.getMeasuredHeight();
        }
        // Dividers sit only between items: 3 items of 100px, a 2px divider and 10px padding at top
        // and bottom give 300 + 4 + 20 = 324.
        if (count > 1) {
            total += listView.getDividerHeight() * (count - 1);
        }
        return total + listView.getPaddingTop() + listView.getPaddingBottom();
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
