/*
 * Sticker event callback that reacts only to clicks on text stickers. For such a click it shows
 * the bottom menu, then loads the sticker's text into the colour panel and shows the panel. Down,
 * move, up, scale and rotate events do nothing.
 */
package xyz.soltetix;

import app.editor.EditorView;

public class StickerSelectListener implements StickerEventCallback {

    final EditorView editorView;

    public StickerSelectListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onStickerClick(Sticker target) {
        // A click on any other sticker type, or a null target, does nothing.
        if (target instanceof TextSticker) {
            EditorView.showBottomMenuOf(editorView);
            String text = ((TextSticker) target).getText();
            // The panel edits this sticker's text (not a new sticker): the text is loaded, then shown.
            EditorView.getColorPanel(editorView).setEditing(false);
            EditorView.getColorPanel(editorView).setText(text);
            EditorView.getColorPanel(editorView).show();
        }
    }

    @Override
    public void onStickerDown(Sticker target) { }

    @Override
    public void onStickerMove(Sticker target) { }

    @Override
    public void onStickerUp(Sticker target) { }

    @Override
    public void onStickerScale(Sticker target) { }

    @Override
    public void onStickerRotate(Sticker target) { }
}
