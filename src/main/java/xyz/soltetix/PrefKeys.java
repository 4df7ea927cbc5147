/*
 * Holds constant preference keys, the string values written under them at first launch, and two
 * folder paths. The paths are built once, when the class is first loaded.
 */
package xyz.soltetix;

import android.os.Environment;

import java.io.File;

/**
 * Preference keys and the values written under them at first launch.
 */
public class PrefKeys {
    /**
     * Keys only; the matching values below are stored as strings.
     */
    public static final String firstKey = "first_launch_time";
    public static final String secondKey = "first_launch_version";
    public static final String thirdKey = "first_launch_channel";
    /**
     * Text values, so "0" and "1.0" must be read back as strings, not numbers.
     */
    public static final String firstValue = "0";
    public static final String secondValue = "1.0";
    public static final String thirdValue = "gp";

    /** Where saved photos go (ImageExporter writes, the preview reads). */
    public static final String outputDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getPath() + File.separator + "Camrot";
    /** Where downloaded fonts are unpacked, one folder per font: the font zips' folder. */
    public static final String FONT_DIR = FileHelper.DOWNLOAD_DIR + File.separator + "fonts";
}
