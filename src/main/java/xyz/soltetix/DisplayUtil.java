package xyz.soltetix;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The JPEG quality the settings chose for photos (100 when unset).
 */
public class DisplayUtil {
    public static final String KEY_PHOTO_QUALITY = "pref_key_photo_quality";

    public static int getPhotoQuality(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_PHOTO_QUALITY, 100);
    }
}
