/*
 * Deletes everything under the context's cache folder depth-first, so each folder is emptied
 * before it is deleted; the cache folder itself is kept and failed deletes are ignored.
 */
package xyz.soltetix;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache folder.
 */
public class CacheHelper {

    public static void clear(Context context) {
        delete(context.getCacheDir());
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                delete(file);
            }
            file.delete();
        }
    }
}
