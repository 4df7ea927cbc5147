package xyz.common;

import android.content.Context;

/**
 * Stand-in for the SDK hub's wifi module: it keeps its configuration and does nothing more.
 */
public class WifiModule {
    public static ModuleConfig<?> config;

    public static void init(Context context, ModuleConfig<?> moduleConfig) {
        config = moduleConfig;
    }
}
