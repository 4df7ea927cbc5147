/*
 * Checks the camera permission on the calling thread and, only when the permission is missing,
 * posts itself to the fragment's handler to show the dialog.
 */
package xyz.soltetix;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Before the camera opens: without the camera permission, the permission dialog shows (on the
 * UI thread).
 */
class EditorCameraPrepareListener implements BaseCameraView.CameraPrepareListener, Runnable {
    final EditorFragment editorFragment;

    EditorCameraPrepareListener(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onCameraPrepare() {
        if (editorFragment.getContext() != null && ContextCompat.checkSelfPermission(editorFragment.getContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            editorFragment.handler.post(this);
        }
    }

    @Override
    public void run() {
        // The fragment may lose its activity between the check and this run, so the dialog shows
        // only while the fragment is attached.
        if (editorFragment.getActivity() != null) {
            editorFragment.showPermissionDialog();
        }
    }
}
