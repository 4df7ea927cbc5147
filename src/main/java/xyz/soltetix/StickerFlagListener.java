/*
 * Passes the redo, undo and clear flags, in that order, to the graffiti view, which sets its
 * icons' clickability from them.
 */
package xyz.soltetix;

import app.editor.EditorView;

public class StickerFlagListener implements FlagCallback {

    final EditorView editorView;

    public StickerFlagListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onFlagsChanged(boolean canRedo, boolean canUndo, boolean canClear) {
        EditorView.getGraffitiView(editorView).setIconsClickable(canRedo, canUndo, canClear);
    }
}
