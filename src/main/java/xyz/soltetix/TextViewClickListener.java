/*
 * Reacts only to clicks on TextSticker instances. Every other sticker, and all down, move, up,
 * scale and rotate events, are ignored.
 */
package xyz.soltetix;

/**
 * A tap on a text sticker over the camera opens the text panel on its text.
 */
class TextViewClickListener implements StickerEventCallback {
    final EditorFragment editorFragment;

    TextViewClickListener(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onStickerClick(Sticker target) {
        if (target instanceof TextSticker) {
            // Editing mode and text are set before show, so the panel opens already holding this
            // sticker's text. setEditing receives false here.
            editorFragment.textPanel.setEditing(false);
            editorFragment.textPanel.setText(((TextSticker) target).getText());
            editorFragment.textPanel.show();
        }
    }

    @Override
    public void onStickerDown(Sticker target) {
    }

    @Override
    public void onStickerMove(Sticker target) {
    }

    @Override
    public void onStickerUp(Sticker target) {
    }

    @Override
    public void onStickerScale(Sticker target) {
    }

    @Override
    public void onStickerRotate(Sticker target) {
    }
}
