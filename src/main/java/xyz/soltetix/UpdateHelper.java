/*
 * Writes the current wall-clock milliseconds under KEY_UPDATE_CHECKED with apply, which saves to
 * disk asynchronously and overwrites any earlier mark.
 */
package xyz.soltetix;

import android.content.Context;

/**
 * Remembers when the user last looked for an update.
 */
public class UpdateHelper {
    public static final String KEY_UPDATE_CHECKED = "update_checked";

    public static void markChecked(Context context) {
        SettingsStore.get(context).edit().putLong(KEY_UPDATE_CHECKED, System.currentTimeMillis()).apply();
    }
}
