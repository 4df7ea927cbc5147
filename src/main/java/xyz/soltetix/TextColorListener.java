/*
 * Recolors the editor's text sticker with the picked color and raises the bottom bar if it is
 * hidden.
 */
package xyz.soltetix;

import android.view.View;

class TextColorListener implements PickCallback {
    final PhotoEditFragment host;

    TextColorListener(PhotoEditFragment fragment) {
        host = fragment;
    }

    @Override
    public void onPick(PhotoItem item, int color, int index, int y) {
        host.editorView.setTextStickerColor(color);
        // showBottomBar still applies its own editPending guard.
        if (host.bottomBar.getVisibility() == View.GONE) {
            host.showBottomBar();
        }
    }
}
