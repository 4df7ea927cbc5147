/*
 * Queries the media store for the DATA column of a content address, and returns the given string
 * whenever no cursor or no row comes back.
 */
package xyz.soltetix;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Turns an image's path, or its content:// address, into the path of its file. */
public class FileResolver {

    public static String resolve(Context context, String path) {
        // Null and plain file paths pass through unchanged; only strings starting with "content:"
        // are looked up.
        if (path == null || !path.startsWith(ContentResolver.SCHEME_CONTENT + ":")) {
            return path;
        }
        Cursor cursor = context.getContentResolver().query(Uri.parse(path),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return path;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : path;
        } finally {
            cursor.close();
        }
    }
}
