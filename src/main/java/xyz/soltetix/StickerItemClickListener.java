/*
 * Routes a sticker-toolbar tap by the item's mode, compared against TabType ordinals. Mode 2
 * starts settings for result 9527, and modes 0 and 1 do nothing. Any other mode, say 3, empties
 * the effect panel before selecting that item.
 */
package xyz.soltetix;

import settings.ui.page.SettingsActivity;

// The fragment editor's sticker toolbar: the settings tab opens the list screen, a sticker group
// opens its stickers.
class StickerItemClickListener implements OnItemClickListener<Device2> {
    final PhotoEditFragment host;

    StickerItemClickListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(ToolbarView view, Device2 item, int position) {
        if (item.getMode() == TabType.SETTINGS.ordinal()) {
            SettingsActivity.startForResult(host.getActivity(), 9527);
        } else if (item.getMode() != TabType.STORE.ordinal() && item.getMode() != TabType.SEARCH.ordinal()) {
            host.effectPanel.clear();
            host.effectPanel.select(item);
        }
    }
}
