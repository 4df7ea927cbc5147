package xyz.soltetix;

import android.content.Context;

/**
 * Reads the app's settings: SettingsStore's file, under the names these callers use.
 */
public class PrefsUtil extends SettingsStore {

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return get(context).getLong(key, defValue);
    }
}
