/*
 * Adds a long getter beside SettingsStore's boolean ones; defValue comes back when key is absent.
 */
package xyz.soltetix;

import android.content.Context;

/**
 * Reads the app's settings: SettingsStore's file, with a long reader.
 */
public class PrefsUtil extends SettingsStore {

    public static long getLong(Context context, String key, long defValue) {
        return get(context).getLong(key, defValue);
    }
}
