package xyz.soltetix;

/**
 * Only edits of text stickers act here. The text panel reopens with the sticker's text, and the
 * other sticker events are ignored.
 */
class StickerEditListener implements StickerOperationListener {
    final PhotoEditFragment host;

    StickerEditListener(PhotoEditFragment que) {
        host = que;
    }

    @Override
    public void onStickerCreated(Sticker sticker) {
    }

    @Override
    public void onStickerMoved(Sticker sticker) {
    }

    @Override
    public void onStickerEdited(Sticker sticker) {
        // Other sticker types are ignored.
        if (sticker instanceof TextSticker) {
            String text = ((TextSticker) sticker).getText();
            host.textPanel.setEditing(false);
            host.textPanel.setText(text);
            host.textPanel.show();
        }
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
    }

    @Override
    public void onStickerTapped(Sticker sticker) {
    }

    @Override
    public void onStickerReleased(Sticker sticker) {
    }
}
