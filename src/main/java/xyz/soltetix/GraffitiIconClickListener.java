/*
 * Maps each paint-menu action one to one onto the editor view's matching call.
 */
package xyz.soltetix;

// The fragment editor's paint icons.
class GraffitiIconClickListener implements EditActionCallback {
    final PhotoEditFragment host;

    GraffitiIconClickListener(PhotoEditFragment host) {
        this.host = host;
    }

    @Override
    public void onUndo() {
        host.editorView.undo();
    }

    @Override
    public void onRedo() {
        host.editorView.redo();
    }

    @Override
    public void onClearAll() {
        host.editorView.clearAll();
    }

    @Override
    public void onCancel() {
        host.editorView.cancel();
    }

    @Override
    public void onConfirm() {
        // The pending-edit flag is cleared before the commit, so it is already false while commit
        // runs.
        host.editPending = false;
        host.editorView.commit();
    }
}
