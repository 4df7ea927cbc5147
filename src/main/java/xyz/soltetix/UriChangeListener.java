/*
 * Stores a chosen photo URI at the given index in both the layout's items and its URI list, so the
 * two stay in step.
 */
package xyz.soltetix;

import sticker.layout.grid.widget.StickerLayout;

public class UriChangeListener implements PathCallback {
    final StickerLayout layout;

    public UriChangeListener(StickerLayout layout) {
        this.layout = layout;
    }
    @Override
    public void onPhotoChosen(int index, String uri) {
        layout.items.get(index).setUri(uri);
        StickerLayout.getUriList(layout).set(index, uri);
    }
}
