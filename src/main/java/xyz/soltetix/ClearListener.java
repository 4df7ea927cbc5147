/*
 * Graffiti-start callback whose only action is to show the editor view's bottom menu when graffiti
 * begins.
 */
package xyz.soltetix;

import app.editor.EditorView;

public class ClearListener implements GraffitiStartCallback {
    final EditorView editorView;

    public ClearListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onGraffitiStart() {
        EditorView.showBottomMenuOf(editorView);
    }
}
