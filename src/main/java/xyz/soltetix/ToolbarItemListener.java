/*
 * Routes toolbar item clicks by the item's mode. Store and search items do nothing, the settings
 * item opens SettingsActivity for a result, and any other item is selected in the editor's color
 * picker.
 */
package xyz.soltetix;

import android.app.Activity;

import settings.ui.page.SettingsActivity;

import app.editor.EditorView;

public class ToolbarItemListener implements OnItemClickListener<Device2> {
    final EditorView editor;

    public ToolbarItemListener(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(ToolbarView view, Device2 item, int position) {
        if (item.getMode() == TabType.STORE.ordinal()) //shop/search mode
        {
        } else if (item.getMode() == TabType.SEARCH.ordinal()) {
        } else if (item.getMode() == TabType.SETTINGS.ordinal()) {
            if (editor.getContext() instanceof Activity) {
                // The result comes back under request code 9527; with a context that is not an
                // Activity, nothing opens.
                SettingsActivity.startForResult((Activity) editor.getContext(), 9527);
            }
        } else {
            // Clears the picker before selecting, so earlier selections don't remain alongside the
            // new one.
            EditorView.getColorPicker(editor).clear();
            EditorView.getColorPicker(editor).select(item);
        }
    }
}
