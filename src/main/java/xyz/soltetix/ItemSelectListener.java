/*
 * Item click listener for theme settings. It casts the clicked data to Bundle2 and passes it to
 * ThemeActivity.applyTheme together with the settings screen.
 */
package xyz.soltetix;

import app.theme.settings.ThemeSettingsActivity;

import app.theme.ThemeActivity;

public class ItemSelectListener implements OnItemClickListener {
    final ThemeSettingsActivity host;

    public ItemSelectListener(ThemeSettingsActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(ToolbarView v, Object data, int position) {
        Bundle2 selectedTheme = (Bundle2) data;
        ThemeActivity.applyTheme(host, selectedTheme);
    }
}
