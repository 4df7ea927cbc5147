package xyz.soltetix;

class TextColorListener implements PickCallback {
    final PhotoEditFragment host;

    TextColorListener(PhotoEditFragment fragment) {
        host = fragment;
    }

    @Override
    public void onPick(PhotoItem item, int pos, int x, int y) {
        host.editorView.setTextStickerColor(pos);
        // 8 is View.GONE. showBottomBar still applies its own needsRefresh guard.
        if (host.bottomBar.getVisibility() == 8) {
            host.showBottomBar();
        }
    }
}
