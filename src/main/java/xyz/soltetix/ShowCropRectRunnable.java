/*
 * Runs a focus request for the camera view of an EditorFragment.
 */
package xyz.soltetix;

import android.graphics.Rect;

/**
 * Focuses the camera on the tapped square (in the preview's pixels).
 */
class ShowCropRectRunnable implements Runnable {
    final EditorFragment editorFragment;
    final Rect rect;

    ShowCropRectRunnable(EditorFragment editorFragment, Rect rect) {
        this.editorFragment = editorFragment;
        this.rect = rect;
    }

    @Override
    public void run() {
        // The camera view may be null by the time this runs, and then nothing happens.
        if (editorFragment.cameraView != null) {
            // Width and height are read when this runs, so they match the view's layout at that
            // moment.
            editorFragment.cameraView.focusOnArea(rect, editorFragment.cameraView.getWidth(), editorFragment.cameraView.getHeight());
        }
    }
}
