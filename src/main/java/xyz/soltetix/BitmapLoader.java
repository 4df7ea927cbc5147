/*
 * Picks which path to decode and passes the decoded image through EXIF-based rotation.
 */
package xyz.soltetix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes an image file, turned upright as its EXIF orientation says. */
public class BitmapLoader {

    /** file is the resolved path (FileResolver) of path; null when there is none. */
    public static Bitmap load(String path, String file) {
        // The resolved file wins over path; with both null there is nothing to decode.
        String source = file != null ? file : path;
        if (source == null) {
            return null;
        }
        return BitmapUtils.fixOrientation(source, BitmapFactory.decodeFile(source));
    }
}
