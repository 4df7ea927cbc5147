/*
 * Confirm asks for the camera permission with request code 1, and the answer comes back through
 * the fragment's permission result. Cancel finishes the host activity.
 */
package xyz.soltetix;

import android.Manifest;

/**
 * The permission dialog's button asks for the camera permission; back leaves the screen.
 */
class PermissionDialogListener implements DialogListener {
    final EditorFragment editorFragment;

    PermissionDialogListener(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onConfirm() {
        editorFragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onCancel() {
        // getActivity is null once the fragment is detached, so a late cancel finishes nothing.
        if (editorFragment.getActivity() != null) {
            editorFragment.getActivity().finish();
        }
    }
}
