package xyz.soltetix;

import app.editor.EditorView;

public class StickerPositionListener implements PickCallback {

    final EditorView editorView;

    public StickerPositionListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onPick(PhotoItem item, int pos, int x, int y) {
        // Only x is forwarded; y is ignored.
        EditorView.getPhotoView(editorView).setBrushColor(item, pos, x);
    }

}
