/*
 * Clearing is left to CacheHelper; the size sums every file length found by recursing through
 * folders.
 */
package xyz.soltetix;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folder, the one CacheHelper empties.
 */
public class CacheUtils {

    public static void clearCache(Context context) {
        CacheHelper.clear(context);
    }

    /**
     * The size in megabytes with one decimal, such as "0.0MB" when the cache is empty.
     */
    public static String getCacheSize(Context context) {
        // 1572864 bytes / 1048576 = 1.5, shown as "1.5MB"; Locale.US keeps the decimal point a
        // dot.
        return String.format(Locale.US, "%.1fMB", sizeOf(context.getCacheDir()) / (1024f * 1024f));
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles gives null for a plain file, so its length is counted.
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }
}
