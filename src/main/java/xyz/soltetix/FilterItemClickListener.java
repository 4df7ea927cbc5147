/*
 * Routes a tab tap by the tab's mode value, compared against TabType ordinals.
 */
package xyz.soltetix;

import android.content.Intent;

import settings.ui.page.SettingsActivity;

/**
 * A tab of the camera's sticker list: the settings tab opens the list screen (its result reloads
 * the tabs), a sticker group opens its stickers; the store and search tabs do nothing.
 */
class FilterItemClickListener implements OnItemClickListener<Device2> {
    final EditorFragment editorFragment;

    FilterItemClickListener(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onItemClick(ToolbarView view, Device2 item, int position) {
        if (item.getMode() == TabType.SETTINGS.ordinal()) {
            // Tagged with request code 9527; onActivityResult receives that code when the screen
            // returns.
            editorFragment.startActivityForResult(new Intent(editorFragment.getActivity(), SettingsActivity.class), 9527);
        } else if (item.getMode() != TabType.STORE.ordinal() && item.getMode() != TabType.SEARCH.ordinal()) {
            // clear runs before select so that the popup shows only this group; sticker groups,
            // whose mode equals no TabType ordinal, always land here.
            editorFragment.filterPanel.filterPopup.clear();
            editorFragment.filterPanel.filterPopup.select(item);
        }
    }
}
