/*
 * Adds a static string write on top of SettingsStore; apply returns before the value reaches
 * storage.
 */
package xyz.soltetix;

import android.content.Context;

/**
 * Keeps a text value in SettingsStore's file.
 */
public class KeyValueStore extends SettingsStore {

    public static void put(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }
}
