package xyz.soltetix;

import app.editor.EditorView;

public class TextColorListener2 implements PickCallback {
    final EditorView editorView;

    public TextColorListener2(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onPick(PhotoItem item, int pos, int x, int y) {
        // Only pos is used as the colour; the item and coordinates are ignored.
        EditorView.getPhotoView(editorView).setTextStickerColor(pos);
        EditorView.showBottomMenuOf(editorView);
        EditorView.getTextPanel(editorView).hide();
    }
}
