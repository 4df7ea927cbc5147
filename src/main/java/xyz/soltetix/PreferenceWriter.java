/*
 * Two static writers that both commit with apply, so the change is visible in memory at once and
 * reaches disk in the background; write targets any named file, copy always the shared settings
 * file.
 */
package xyz.soltetix;

import android.content.Context;

import app.camera.main.CameraApplication;

/**
 * Writes first-launch flags into named preference files, and values into the app's settings.
 */
public class PreferenceWriter {

    /** Writes the flag under key into the preference file called name. */
    public static void write(String name, String key, boolean flag) {
        CameraApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE)
                .edit().putBoolean(key, flag).apply();
    }

    /** Stores value under key in the app's settings. */
    public static void copy(String key, String value) {
        SettingsStore.get(CameraApplication.getInstance()).edit().putString(key, value).apply();
    }
}
