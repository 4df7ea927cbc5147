/*
 * One lazily made instance; the context is ignored.
 */
package xyz.common;

import android.content.Context;

/**
 * Stand-in for the SDK hub's ad module: it keeps its configuration and has no ads.
 */
public class AdManager {
    private static AdManager instance;
    ModuleConfig<?> config;

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(ModuleConfig<?> config) {
        this.config = config;
    }
}
