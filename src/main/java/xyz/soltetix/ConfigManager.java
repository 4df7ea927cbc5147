/*
 * Keeps the application context from init for later writes, and builds store download addresses
 * from the content server base. init must run before saveColor, because the context is null until
 * then.
 */
package xyz.soltetix;

import android.app.Application;
import android.content.Context;

/**
 * The app's configuration: the content server that the stores and downloads use (Urls, read again
 * from its setting at init) and the theme colour.
 */
public class ConfigManager {
    public static final String KEY_THEME_COLOR = "theme_color";
    private static final ConfigManager instance = new ConfigManager();
    private Context context;

    public static ConfigManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        Application app = (Application) this.context;
        app.registerActivityLifecycleCallbacks(ActivityRouter.getInstance());
        // Reloads the server base so that getDownloadUrl uses the current setting; for id 7 it
        // returns that base followed by "/zip/7".
        Urls.load();
    }

    /** Where the zip of the store item with this id is fetched from. */
    public static String getDownloadUrl(int id) {
        return Urls.serverBase + "/zip/" + id;
    }

    /** Marks a font-list record with its kind. */
    public static void applyDefaults(Device2 item, int mode) {
        item.setMode(mode);
    }

    /** Keeps the colour of the theme in use. */
    public void saveColor(int color) {
        SettingsStore.get(context).edit().putInt(KEY_THEME_COLOR, color).apply();
    }
}
