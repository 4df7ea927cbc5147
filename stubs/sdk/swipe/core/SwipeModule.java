/*
 * Each init overwrites the public static config.
 */
package sdk.swipe.core;

import android.content.Context;

import xyz.common.ModuleConfig;

/**
 * Stand-in for the SDK hub's swipe module: it keeps its configuration and does nothing more.
 */
public class SwipeModule {
    public static ModuleConfig<?> config;

    public static void init(Context context, ModuleConfig<?> moduleConfig) {
        config = moduleConfig;
    }
}
