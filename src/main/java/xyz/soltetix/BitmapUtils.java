/*
 * Static bitmap helpers: rotating a decoded photo by its EXIF orientation, and clamping a photo
 * count to a layout group.
 */
package xyz.soltetix;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtils {

    /** Rotates a decoded photo upright, as the EXIF orientation of its file says. */
    public static Bitmap fixOrientation(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int degrees;
        try {
            // A missing tag reads as normal and falls to the default case.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                // Normal, mirrored and transposed orientations, and unreadable EXIF below, return
                // the bitmap untouched.
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Builds a new rotated bitmap with filtering on; the input is left as it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The collage layouts are grouped by the number of photos they hold, from 1 to 5; more photos
     * use the layouts for 5.
     */
    public static int getLayoutType(int photoCount) {
        // For example 0 gives 1, 3 gives 3 and 8 gives 5.
        return Math.max(1, Math.min(photoCount, 5));
    }
}
