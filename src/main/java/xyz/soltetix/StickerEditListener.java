/*
 * Reacts to sticker events from the editor view. Only a click on a TextSticker does anything: it
 * opens the text panel preloaded with that sticker's text.
 */
package xyz.soltetix;

class StickerEditListener implements StickerEventCallback {
    final PhotoEditFragment host;

    StickerEditListener(PhotoEditFragment fragment) {
        host = fragment;
    }

    @Override
    public void onStickerDown(Sticker sticker) {
    }

    @Override
    public void onStickerMove(Sticker sticker) {
    }

    @Override
    public void onStickerClick(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            String text = ((TextSticker) sticker).getText();
            host.textPanel.setEditing(false);
            // The existing text is loaded before show, so the panel opens with it.
            host.textPanel.setText(text);
            host.textPanel.show();
        }
    }

    @Override
    public void onStickerScale(Sticker sticker) {
    }

    @Override
    public void onStickerRotate(Sticker sticker) {
    }

    @Override
    public void onStickerUp(Sticker sticker) {
    }
}
