/*
 * Moves the icon refresh that follows a camera switch onto the fragment's handler, posting itself
 * as the task.
 */
package xyz.soltetix;

/**
 * After the switch control opened the other camera, the camera-state icon is read again.
 */
class EditorSwitchCameraCallback implements BaseCameraView.SwitchCameraCallBack, Runnable {
    final EditorFragment editorFragment;

    EditorSwitchCameraCallback(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onCameraSwitched(boolean front) {
        editorFragment.handler.post(this);
    }

    @Override
    public void run() {
        // The fragment may be detached by the time the task runs; in that case the icon is left
        // alone.
        if (editorFragment.getContext() != null) {
            editorFragment.updateFocusIcon();
        }
    }
}
