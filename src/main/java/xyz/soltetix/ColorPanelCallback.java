/*
 * Passes the picked colour straight to the fragment's photo view; the picked item, index and y are
 * ignored.
 */
package xyz.soltetix;

/**
 * A colour picked in the camera's text panel colours the selected text sticker.
 */
class ColorPanelCallback implements PickCallback {
    final EditorFragment editorFragment;

    ColorPanelCallback(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onPick(PhotoItem item, int color, int index, int y) {
        editorFragment.photoView.setTextStickerColor(color);
    }
}
