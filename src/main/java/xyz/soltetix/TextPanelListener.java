/*
 * On a colour pick, applies only the colour to the editor's text sticker and then shows the bottom
 * bar again.
 */
package xyz.soltetix;

class TextPanelListener implements PickCallback {
    final PhotoEditFragment host;

    TextPanelListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onPick(PhotoItem item, int color, int index, int y) {
        host.editorView.setTextStickerColor(color);
        host.showBottomBar();
    }
}
