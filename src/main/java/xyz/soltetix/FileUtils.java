/*
 * Writes a bitmap to a new PNG file in the application's cache directory.
 */
package xyz.soltetix;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.camera.main.CameraApplication;

public class FileUtils {
    // The picture as a PNG in the app's cache directory.
    public static File getCacheFile(Bitmap bitmap) throws IOException {
        // A missing or recycled bitmap gives null rather than an exception.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // The file is named by the current millisecond, so two saves in the same millisecond write
        // the same file.
        File file = new File(CameraApplication.getInstance().getCacheDir(), System.currentTimeMillis() + ".png");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }
}
