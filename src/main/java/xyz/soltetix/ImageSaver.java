/*
 * Decodes a picture file and exports it under the file's own base name.
 */
package xyz.soltetix;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

// Puts a picture file into the output directory, named after the file.
public class ImageSaver {
    public static File save(Context context, File file) throws IOException {
        String name = file.getName();
        // "IMG_1.jpg" becomes "IMG_1"; ".nomedia" has its dot at index 0 and keeps the whole name;
        // a file that cannot be decoded gives null, and the export throws.
        int dot = name.lastIndexOf('.');
        return ImageExporter.exportImage(context, dot > 0 ? name.substring(0, dot) : name,
                BitmapFactory.decodeFile(file.getPath()), 0);
    }
}
