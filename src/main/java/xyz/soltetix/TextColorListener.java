package xyz.soltetix;

import android.view.View;

class TextColorListener implements PickCallback {
    final PhotoEditFragment host;

    TextColorListener(PhotoEditFragment fragment) {
        host = fragment;
    }

    @Override
    public void onPick(PhotoItem item, int pos, int x, int y) {
        host.editorView.setTextStickerColor(pos);
        // showBottomBar still applies its own needsRefresh guard.
        if (host.bottomBar.getVisibility() == View.GONE) {
            host.showBottomBar();
        }
    }
}
