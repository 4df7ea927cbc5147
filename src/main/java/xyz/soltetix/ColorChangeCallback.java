/*
 * Sends the picked colour to the editor's photo view, then shows the bottom menu again; the item,
 * index and y arguments are not used.
 */
package xyz.soltetix;

import app.editor.EditorView;

// The text panel's colour row: recolours the selected text.
public class ColorChangeCallback implements PickCallback {
    final EditorView editorView;

    public ColorChangeCallback(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onPick(PhotoItem item, int color, int index, int y) {
        EditorView.getPhotoView(editorView).setTextStickerColor(color);
        EditorView.showBottomMenuOf(editorView);
    }
}
