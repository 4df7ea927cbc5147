package xyz.soltetix;

class TextPanelListener implements PickCallback {
    final PhotoEditFragment host;

    TextPanelListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onPick(PhotoItem item, int pos, int x, int y) {
        host.editorView.setTextStickerColor(pos);
        host.showBottomBar();
    }
}
