package xyz.soltetix;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's settings (the default SharedPreferences).
 */
public class PrefsUtil {

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }
}
