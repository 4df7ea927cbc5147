package xyz.soltetix;

import app.editor.EditorView;

public class TextColorListener2 implements PickCallback {
    final EditorView editorView;

    public TextColorListener2(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onPick(PhotoItem item, int color, int index, int y) {
        // Only the colour is used; the item and index are ignored.
        EditorView.getPhotoView(editorView).setTextStickerColor(color);
        EditorView.showBottomMenuOf(editorView);
        EditorView.getTextPanel(editorView).hide();
    }
}
