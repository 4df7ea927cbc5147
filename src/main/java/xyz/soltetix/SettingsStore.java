/*
 * Every reader and writer of app settings goes through get, so they all share one file name and
 * mode.
 */
package xyz.soltetix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one SharedPreferences file that the whole app shares.
 */
public class SettingsStore {
    public static final String FILE_NAME = "settings";

    public static SharedPreferences get(Context context) {
        // Private file named by FILE_NAME; PrefsUtil and QualityPrefs extend this class and reach
        // the same file through get.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return get(context).getBoolean(key, defValue);
    }

    /**
     * apply changes memory at once and writes to disk in the background, so a value read right
     * after is already the new one.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }
}
