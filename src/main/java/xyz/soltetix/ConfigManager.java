package xyz.soltetix;

import android.content.Context;

/**
 * The app's configuration: the download server and the theme colour.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();
    private Context context;

    public static ConfigManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
