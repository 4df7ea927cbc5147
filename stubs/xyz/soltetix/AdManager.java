package xyz.soltetix;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service: it has no ads, answers "no ad" at once and never blocks.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    static AdConfigBuilder config;

    public static void init(Context context, AdConfigBuilder builder) {
        config = builder;
    }

    public static AdManager getInstance() {
        return instance;
    }

    /** Loads an ad into the container: there is none, so the listener hears an error. */
    public void load(Context context, ViewGroup container, String slot, boolean preload, TaskListener listener) {
        if (listener != null) {
            listener.onError(null);
        }
    }

    /** Loads the ad shown before a font download: there is none. */
    public void loadFont(Context context, ViewGroup container, String slot, boolean preload, DownloadObserver observer) {
    }
}
