// Stand-in for Blankj utilcode (com.blankj.utilcode.util.CleanUtils): only the members this app calls; it really deletes the app's files.
package com.blankj.utilcode.util;

import android.os.Environment;

import java.io.File;

public final class CleanUtils {
    private CleanUtils() {
    }

    /** Empties the app's external cache dir (when external storage is mounted). */
    public static boolean cleanExternalCache() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && deleteContents(AppContext.get().getExternalCacheDir());
    }

    /** Empties the app's internal cache dir. */
    public static boolean cleanInternalCache() {
        return deleteContents(AppContext.get().getCacheDir());
    }

    /** Empties the app's internal files dir. */
    public static boolean cleanInternalFiles() {
        return deleteContents(AppContext.get().getFilesDir());
    }

    // Deletes everything inside dir but keeps dir itself; true when nothing is left.
    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return dir == null || !dir.exists();
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    ok &= deleteContents(f);
                }
                ok &= f.delete();
            }
        }
        return ok;
    }
}
