package xyz.soltetix;

import app.editor.EditorView;

public class ClearListener implements ClearCallback {
    final EditorView editorView;

    public ClearListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onClear() {
        EditorView.showBottomMenuOf(editorView);
    }
}
