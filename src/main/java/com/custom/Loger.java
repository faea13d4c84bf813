/*
 * Writes debug messages to the error log under the tag Loger, only while MyApplication.isLog is
 * true.
 */
package com.custom;

import android.util.Log;

import com.MyApplication;

/**
 * 调试日志: MyApplication.isLog 打开时用 Log.e 输出.
 */
public class Loger {
    private static final String TAG = "Loger";

    public static void e(Object msg) {
        if (MyApplication.isLog) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
