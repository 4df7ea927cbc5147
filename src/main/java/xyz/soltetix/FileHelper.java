/*
 * Maps a relative download path to a file under a fixed folder on external storage.
 */
package xyz.soltetix;

import android.os.Environment;

import java.io.File;

/** The local file of a download, by its path relative to the downloads folder. */
public class FileHelper {
    /**
     * Computed once, when the class loads.
     */
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "Camrot" + File.separator + "download";

    public static File toFile(String path) {
        return new File(DOWNLOAD_DIR, path);
    }
}
