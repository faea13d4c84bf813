/*
 * Stores strings as UTF-8 files in an ACache folder under the app cache directory, one file per
 * key, named by the key's hashCode. put recreates the folder when needed and swallows IO errors.
 * getAsString returns the whole file, or null when it is missing or unreadable. get builds a new
 * instance on each call that holds only the folder path, so instances share data only through the
 * files.
 */
package com.custom;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 文本文件缓存: 每个键一个文件, 存在 context.getCacheDir()/ACache 下.
 */
public class ACache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        // 目录可能已被清缓存删掉, 每次写入前重建
        if (!mCacheDir.exists() && !mCacheDir.mkdirs()) {
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file(key));
            // A null value writes an empty file, which reads back as "" rather than null;
            // FileOutputStream truncates any earlier content.
            out.write(value == null ? new byte[0] : value.getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /** 没有缓存时返回 null */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Reads up to the file length as it is now, stops early at end of stream, and decodes
            // only the bytes actually read.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    public void clear() {
        // Deletes only the files, not the folder; listFiles returns null when the folder does not
        // exist.
        File[] files = mCacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File file(String key) {
        // Keys whose hash codes are equal get the same file name.
        return new File(mCacheDir, key.hashCode() + "");
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
