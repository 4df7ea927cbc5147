package xyz.soltetix;

import android.content.Context;

/**
 * Stand-in for an outside SDK's start-up: it has nothing to start.
 */
public class StartupHelper {
    public static void init(Context context) {
    }
}
