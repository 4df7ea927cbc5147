package xyz.soltetix;

class GraffitiColorListener implements PickCallback {
    final PhotoEditFragment host;

    GraffitiColorListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onPick(PhotoItem item, int pos, int x, int y) {
        host.editorView.moveSticker(item, pos, x);
    }
}
