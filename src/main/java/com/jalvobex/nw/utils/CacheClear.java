/*
 * Measures and empties the app's internal and external cache directories. The size is the
 * recursive sum of file lengths over both trees, shown in 1024-based units; clearing deletes the
 * contents of both trees but leaves the two root directories in place.
 */
package com.jalvobex.nw.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部缓存目录）大小与清除
 */
public class CacheClear {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // getExternalCacheDir can return null when external storage is unavailable, so a null or
        // missing directory counts as 0 bytes.
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += getFolderSize(f);
        }
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) return;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) deleteDir(f);
                // Children are emptied first because File.delete fails on a directory that is not
                // empty.
                f.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        // Each step divides by 1024: 1536 bytes gives 1.50KB, and 3,221,225,472 bytes gives
        // 3.00GB; Locale.US keeps the decimal point a dot.
        if (size < 1024) return size + "B";
        double kb = size / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.2fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
