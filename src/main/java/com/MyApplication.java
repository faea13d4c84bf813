/*
 * Application subclass that publishes itself through a static getter once onCreate runs. It also
 * holds a list of activities that callers add themselves to and remove themselves from.
 */
package com;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application class: keeps the open activities so that they can be closed together.
 */
public class MyApplication extends Application {
    // 是否打印日志
    public static boolean isLog = true;
    private static MyApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Returns null until the platform has called onCreate.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
    }
}
