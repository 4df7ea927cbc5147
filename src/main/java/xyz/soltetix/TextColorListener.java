package xyz.soltetix;

class TextColorListener implements PickCallback {
    final PhotoEditFragment host;

    TextColorListener(PhotoEditFragment que) {
        host = que;
    }

    @Override
    public void onPick(PhotoItem colorItem, int i, int i2, int i3) {
        host.editorView.setTextStickerColor(i);
        // 8 is View.GONE. showBottomBar still applies its own needsRefresh guard.
        if (host.bottomBar.getVisibility() == 8) {
            host.showBottomBar();
        }
    }
}
