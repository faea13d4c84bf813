// Stand-in helper for Blankj utilcode (com.blankj.utilcode.util): the app's Context, which the real library keeps after Utils.init.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;

final class AppContext {
    private AppContext() {
    }

    static Application get() {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            throw new IllegalStateException("no Application is running yet");
        }
        return app;
    }
}
