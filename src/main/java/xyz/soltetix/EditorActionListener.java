/*
 * Routes edit-bar actions to parts of the editor: undo goes to the graffiti panel, clear-all to
 * the sticker picker, and redo, cancel and confirm to the photo view.
 */
package xyz.soltetix;

import app.editor.EditorView;

public class EditorActionListener implements EditActionCallback {

    final EditorView editorView;

    public EditorActionListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onUndo() {
        EditorView.getGraffitiPanel(editorView).undo();
    }

    @Override
    public void onRedo() {
        EditorView.getPhotoView(editorView).redo();
    }

    @Override
    public void onClearAll() {
        EditorView.getStickerPicker(editorView).clearAll();
    }

    @Override
    public void onCancel() {
        EditorView.getPhotoView(editorView).cancel();
    }

    @Override
    public void onConfirm() {
        // Confirm hides the panel before committing.
        EditorView.setPanelShown(editorView, false);
        EditorView.getPhotoView(editorView).commit();
    }
}
