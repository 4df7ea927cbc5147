/*
 * Gives a brief flash on the camera preview as the picture is taken.
 */
package xyz.soltetix;

import android.hardware.Camera;

import app.camera.CameraPreview;

/**
 * Passed to takePicture only when the sound setting is on: the camera then plays its shutter
 * sound, and the preview is dimmed for a moment as the picture is taken.
 */
public class ShutterListener implements Camera.ShutterCallback {
    final CameraPreview preview;

    public ShutterListener(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onShutter() {
        // Drops to half opacity at once, then animates back to full over 200 ms.
        preview.setAlpha(0.5f);
        preview.animate().alpha(1f).setDuration(200L).start();
    }
}
