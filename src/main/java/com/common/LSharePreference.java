/*
 * Keeps one private SharedPreferences file for the app, opened from the application context. Every
 * getter and setter reads or writes that file directly.
 */
package com.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置的键值存储: 单例, 包装同一个 SharedPreferences 文件.
 */
public class LSharePreference {
    private static final String NAME = "LSharePreference";
    private static LSharePreference sInstance;
    private final Context mAppContext;
    private final SharedPreferences mSp;

    private LSharePreference(Context appContext) {
        mAppContext = appContext;
        mSp = appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized LSharePreference getInstance(Context context) {
        if (context == null) {
            // 页面尚未附着时沿用应用的设置
            context = com.MyApplication.getInstance();
        }
        // Falls back to the passed context when it has no application context; holding the
        // application context keeps an activity from being held alive.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // 应用上下文变了(如每个 Robolectric 测试一个新应用)就重新绑定
        if (sInstance == null || sInstance.mAppContext != app) {
            sInstance = new LSharePreference(app);
        }
        return sInstance;
    }

    public void setString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        mSp.edit().putString(key, value).apply();
    }

    /** 没有该键时返回 "" */
    public String getString(String key) {
        return mSp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void setInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }
}
