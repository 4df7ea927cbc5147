/*
 * Uses only the colour and ignores item, index and y. The text colour panel hides after each pick,
 * so one tap sets the colour and closes the panel.
 */
package xyz.soltetix;

/**
 * A colour picked in the camera's colour panel colours the selected text sticker.
 */
class PaintPanelCallback implements PickCallback {
    final EditorFragment editorFragment;

    PaintPanelCallback(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onPick(PhotoItem item, int color, int index, int y) {
        editorFragment.photoView.setTextStickerColor(color);
        editorFragment.textColorPanel.hide();
    }
}
