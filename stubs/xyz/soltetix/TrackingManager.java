package xyz.soltetix;

import android.content.Context;

/**
 * Stand-in for the install-tracking service: it keeps its configuration and sends nothing.
 */
public class TrackingManager {
    private static TrackingManager instance;
    TrackingConfigBuilder config;

    public static TrackingManager getInstance(Context context) {
        if (instance == null) {
            instance = new TrackingManager();
        }
        return instance;
    }

    public void init(TrackingConfigBuilder config) {
        this.config = config;
    }
}
