/*
 * Acts as both the listener and the posted task. onCameraOpened only posts the object to the
 * fragment's handler, and run checks that the fragment still has a context, because it may have
 * detached meanwhile; the front flag is not used.
 */
package xyz.soltetix;

/**
 * When a camera has opened: the preview shows, and it focuses on the last tapped square (the
 * centre at first). It may be told on the GL thread, so the work is posted to the UI thread.
 */
class EditorCameraOpenListener implements BaseCameraView.CameraOpenListener, Runnable {
    final EditorFragment editorFragment;

    EditorCameraOpenListener(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onCameraOpened(boolean front) {
        editorFragment.handler.post(this);
    }

    @Override
    public void run() {
        if (editorFragment.getContext() != null) {
            editorFragment.cameraView.show();
            editorFragment.restoreCropRect();
        }
    }
}
