/*
 * Stores the font store's JSON text in the private preferences file "store" and parses it back
 * into EditConfig objects on load. Every call to of makes a new wrapper over the same file, so all
 * wrappers see what is saved.
 */
package xyz.soltetix;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import xyz.common.JsonUtil;

/**
 * Keeps the font store's last list (the server's JSON), so the editor can offer fonts that are
 * not installed yet.
 */
public class ConfigStore {
    private static final String KEY_FONTS = "font_list";
    private final SharedPreferences prefs;

    private ConfigStore(Context context) {
        prefs = context.getSharedPreferences("store", Context.MODE_PRIVATE);
    }

    public static ConfigStore of(Context context) {
        return new ConfigStore(context);
    }

    public void saveEditConfigs(String json) {
        // The text is kept as given, without checks; apply writes it in the background.
        prefs.edit().putString(KEY_FONTS, json).apply();
    }

    /** The kept list, empty when none was loaded yet. */
    public List<EditConfig> loadEditConfigs() {
        String json = prefs.getString(KEY_FONTS, null);
        return json == null ? new ArrayList<EditConfig>() : JsonUtil.parseList(json, EditConfig.class);
    }
}
