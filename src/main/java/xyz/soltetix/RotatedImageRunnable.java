/*
 * Copies the sticker view's result into PhotoEditFragment's shared bitmap, then asks the host to
 * show the editor.
 */
package xyz.soltetix;

/**
 * Runs on the UI thread once the photo is turned and in the sticker view: the stickers and texts
 * put over the preview go into the photo, and the host is asked to show the editor.
 */
class RotatedImageRunnable implements Runnable {
    final EditorFragment editorFragment;

    RotatedImageRunnable(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void run() {
        // A static field, so the editor shown next can read it; it must be set before the event
        // below is sent.
        PhotoEditFragment.sourceBitmap = editorFragment.photoView.getResultBitmap();
        editorFragment.dispatchEvent(EditEvent.SHOWEDITFRAGMENT);
    }
}
