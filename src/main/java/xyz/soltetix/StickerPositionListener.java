package xyz.soltetix;

import app.editor.EditorView;

public class StickerPositionListener implements PickCallback {

    final EditorView editorView;

    public StickerPositionListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onPick(PhotoItem item, int color, int index, int y) {
        // The colour and its index are forwarded; y is ignored.
        EditorView.getPhotoView(editorView).setBrushColor(item, color, index);
    }

}
