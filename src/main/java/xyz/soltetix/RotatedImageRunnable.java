package xyz.soltetix;

/**
 * Runs on the UI thread once the photo is turned: asks the host to show the editor.
 */
class RotatedImageRunnable implements Runnable {
    final EditorFragment editorFragment;

    RotatedImageRunnable(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void run() {
        editorFragment.dispatchEvent(EditEvent.SHOWEDITFRAGMENT);
    }
}
