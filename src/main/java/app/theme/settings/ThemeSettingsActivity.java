/*
 * Shows the theme names from the theme_names resource array in a ToolbarView and applies the
 * tapped one through ItemSelectListener. loadThemes turns each name into a Bundle2 whose count is
 * the name's index. That count is the position applyTheme stores and the index THEME_COLORS is
 * read with, so the order of theme_names must match the order of THEME_COLORS.
 */
package app.theme.settings;

import android.os.Bundle;

import com.bcweneri.molop.camrot.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.theme.ThemeActivity;

import xyz.common.JsonUtil;

import xyz.soltetix.Bundle2;
import xyz.soltetix.CloseClickListener;
import xyz.soltetix.ItemSelectListener;
import xyz.soltetix.ToolbarView;

/**
 * The theme picker: a list of themes; tapping one applies it.
 */
public class ThemeSettingsActivity extends ThemeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The super call registers the colour receiver, so this screen repaints itself as soon as
        // a theme is applied from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_settings);
        // themeView must be set before refreshViews, which does nothing while it is null.
        themeView = findViewById(R.id.theme_settings_root);
        refreshViews(this);

        findViewById(R.id.theme_settings_close).setOnClickListener(new CloseClickListener(this));
        String[] names = getResources().getStringArray(R.array.theme_names);
        ToolbarView list = findViewById(R.id.theme_settings_list);
        // The names array is passed along with the records built from it, so both are in the same
        // order.
        list.setItems(loadThemes(names), names);
        list.setOnItemClickListener(new ItemSelectListener(this));
    }

    /**
     * One theme record per name; its count is its position.
     */
    static List<Bundle2> loadThemes(String[] names) {
        // The records are built as a map keyed by Bundle2's field names, written out as JSON and
        // parsed back into Bundle2 through JsonUtil. For names {White, Blue, Pink}, this gives
        // counts 0, 1 and 2, and picking Blue stores position 1.
        List<Bundle2> themes = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> theme = new HashMap<>();
            theme.put(Bundle2.titleField.getName(), names[i]);
            theme.put(Bundle2.countField.getName(), i);
            themes.add(JsonUtil.fromJson(new JSONObject(theme).toString(), Bundle2.class));
        }
        return themes;
    }
}
