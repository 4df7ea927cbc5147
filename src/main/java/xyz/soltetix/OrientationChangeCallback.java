/*
 * Forwards every state to the fragment. Only a change to STILL also restores the crop rectangle,
 * so movement alone just records the state.
 */
package xyz.soltetix;

/**
 * Keeps the device's state on the camera screen and focuses again once the device is held still.
 */
class OrientationChangeCallback implements DeviceSensorHelper.Callback {
    final EditorFragment editorFragment;

    OrientationChangeCallback(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onStateChanged(EditorState state) {
        editorFragment.setEditorState(state);
        if (state == EditorState.STILL) {
            editorFragment.restoreCropRect();
        }
    }
}
