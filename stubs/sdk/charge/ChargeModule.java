/*
 * Each init overwrites the public static config.
 */
package sdk.charge;

import android.content.Context;

import xyz.common.ModuleConfig;

/**
 * Stand-in for the SDK hub's charge module: it keeps its configuration and does nothing more.
 */
public class ChargeModule {
    public static ModuleConfig<?> config;

    public static void init(Context context, ModuleConfig<?> moduleConfig) {
        config = moduleConfig;
    }
}
