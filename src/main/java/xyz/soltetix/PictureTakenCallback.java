/*
 * The bitmap goes into a static field of PhotoEditFragment, where it stays until a later capture
 * replaces it. orientation is fixed when this callback is made, at the tap, not when the picture
 * arrives.
 */
package xyz.soltetix;

import android.graphics.Bitmap;

/**
 * The captured photo becomes the editor's picture, turned for the device's orientation at the
 * tap; applyRotation then opens the editor. A failed capture re-arms the shutter.
 */
class PictureTakenCallback implements PhotoCallback {
    final EditorFragment editorFragment;
    final int orientation;

    PictureTakenCallback(EditorFragment editorFragment, int orientation) {
        this.editorFragment = editorFragment;
        this.orientation = orientation;
    }

    @Override
    public void onPhotoTaken(Bitmap bitmap) {
        if (bitmap == null) {
            editorFragment.capturing = false;
            return;
        }
        PhotoEditFragment.sourceBitmap = bitmap;
        // Set before applyRotation is called, so it is already in place when that method runs.
        editorFragment.captureOrientation = orientation;
        editorFragment.applyRotation();
    }
}
