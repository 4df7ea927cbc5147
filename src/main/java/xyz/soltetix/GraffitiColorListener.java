/*
 * Passes a picked brush colour, with its item and index, to the editor view; y is not used.
 */
package xyz.soltetix;

class GraffitiColorListener implements PickCallback {
    final PhotoEditFragment host;

    GraffitiColorListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onPick(PhotoItem item, int color, int index, int y) {
        host.editorView.setBrushColor(item, color, index);
    }
}
