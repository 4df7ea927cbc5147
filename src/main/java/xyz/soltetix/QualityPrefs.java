/*
 * Stores and reads the photo JPEG quality as an int in the shared settings file.
 */
package xyz.soltetix;

import android.content.Context;

/**
 * The JPEG quality the settings chose for photos (100 when unset), in SettingsStore's file.
 */
public class QualityPrefs extends SettingsStore {
    public static final String KEY_PHOTO_QUALITY = "pref_key_photo_quality";

    /**
     * No range check here, so the value stored is whatever the caller passes.
     */
    public static void setQuality(Context context, int quality) {
        get(context).edit().putInt(KEY_PHOTO_QUALITY, quality).apply();
    }

    public static int getPhotoQuality(Context context) {
        // 100 until setQuality has run.
        return get(context).getInt(KEY_PHOTO_QUALITY, 100);
    }
}
