package xyz.soltetix;

import android.content.Context;

/**
 * Stand-in for the store's update service: it knows no newer version.
 */
public class UpdateChecker {
    public static void check(Context context, ConfigCallback callback) {
        callback.onChecked(false);
    }
}
