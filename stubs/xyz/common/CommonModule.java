package xyz.common;

import android.content.Context;

/**
 * Stand-in for the SDK hub's common module: it keeps the context it was given.
 */
public class CommonModule {
    static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }
}
