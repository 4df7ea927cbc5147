/*
 * Ignores a null item. Otherwise it sets the selected text sticker's typeface from the item's name
 * and closes the font list.
 */
package xyz.soltetix;

/**
 * A font picked in the camera's font list goes to the selected text sticker.
 */
class OverlayPanelCallback implements TypefaceCallback {
    final EditorFragment editorFragment;

    OverlayPanelCallback(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onTypefaceSelected(Device2 item, int position) {
        if (item != null) {
            editorFragment.photoView.setTextStickerTypeface(item.getName());
            // hide rather than dismiss, so the same panel can be shown again.
            editorFragment.fontPanel.hide();
        }
    }
}
