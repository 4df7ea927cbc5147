/*
 * Encodes a bitmap into the configured output folder, creating the folder when needed. The codec
 * comes from the fixed extension and the quality from the user's settings, and save only forwards
 * to exportImage.
 */
package xyz.soltetix;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a finished picture to PrefKeys.outputDir/name.FILE_EXTENSION, in the format that the
 * extension names (png, webp, else JPEG at the quality the settings chose). exportImage and save
 * are one act.
 */
public class ImageExporter {

    /** The last argument (the editor's maxSize, the compose screen's selectedIndex) is not read. */
    public static File exportImage(Context context, String name, Bitmap bitmap, int unused) throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IOException("no picture to save");
        }
        File dir = new File(PrefKeys.outputDir);
        // An existing folder is used as it is; if the folder is missing and cannot be created, the
        // export ends.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        // Lower-cased only for the comparison: "PNG" picks PNG, yet the file is still named
        // name.PNG.
        String extension = StringConstants3.FILE_EXTENSION.toLowerCase();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        if (extension.equals("png")) {
            format = Bitmap.CompressFormat.PNG;
        } else if (extension.equals("webp")) {
            format = Bitmap.CompressFormat.WEBP;
        }
        // An existing file with that name is overwritten.
        File file = new File(dir, name + "." + StringConstants3.FILE_EXTENSION);
        OutputStream out = new FileOutputStream(file);
        try {
            // A false return from compress becomes an IOException; the stream closes either way.
            if (!bitmap.compress(format, QualityPrefs.getPhotoQuality(context), out)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            out.close();
        }
        return file;
    }

    public static File save(Context context, String name, Bitmap bitmap, int unused) throws IOException {
        return exportImage(context, name, bitmap, unused);
    }
}
