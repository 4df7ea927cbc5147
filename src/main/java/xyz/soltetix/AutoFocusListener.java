/*
 * Relays each auto-focus result to the CameraController of the preview it was built with; the
 * controller ignores results that arrive when no focus is running.
 */
package xyz.soltetix;

import android.hardware.Camera;

import app.camera.CameraPreview;

/**
 * Hands a focus result to the controller, which keeps it as its state (5 focused, 6 failed).
 */
public class AutoFocusListener implements Camera.AutoFocusCallback {
    final CameraPreview preview;

    public AutoFocusListener(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        CameraPreview.getCameraController(preview).onFocusDone(success);
    }
}
