package xyz.common;

import android.content.Context;

/**
 * Stand-in for the SDK hub's log settings.
 */
public class LogSettings {
    static boolean debug;

    public static void init(Context context) {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }
}
