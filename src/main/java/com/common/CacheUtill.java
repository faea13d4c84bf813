/*
 * Adds up file sizes under a folder, recursively, and turns a byte count into text with two
 * decimals and a binary unit.
 */
package com.common;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小: 统计文件夹的字节数, 并格式化为 B / KB / MB / GB。
 */
public class CacheUtill {

    /**
     * 文件夹 (含子文件夹) 里所有文件的字节数; 不存在的文件夹为 0。
     */
    public static long getFolderSize(File file) {
        long size = 0;
        // listFiles gives null for a plain file or a missing path; a plain file then counts as its
        // own length and a missing path as 0.
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 例: 0 -> "0.00B", 2048 -> "2.00KB", 3145728 -> "3.00MB"。
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB: 1536 becomes 1.5 and
        // prints "1.50KB".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
