// Stand-in for Blankj utilcode (com.blankj.utilcode.util.AppUtils): only the members this app calls, done with PackageManager and intents.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;

public final class AppUtils {
    private AppUtils() {
    }

    /** Opens the system "App info" screen of this app. */
    public static void launchAppDetailsSettings() {
        Context app = AppContext.get();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + app.getPackageName()));
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The versionName of this app's package, or "" when the package manager has none. */
    public static String getAppVersionName() {
        Context app = AppContext.get();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Starts the system installer for the APK at filePath; does nothing when the file is missing. */
    public static void installApp(String filePath) {
        if (filePath == null || !new File(filePath).isFile()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        AppContext.get().startActivity(intent);
    }
}
