package settings.ui.page;

import app.list.ListScreen;

/**
 * The editor's sticker toolbar opens the list screen under this name.
 */
public class SettingsActivity extends ListScreen {
}
