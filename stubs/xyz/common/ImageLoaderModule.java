package xyz.common;

import android.content.Context;

/**
 * Stand-in for the SDK hub's imageloader module: it keeps the context it was given.
 */
public class ImageLoaderModule {
    static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }
}
