/*
 * Opens the camera for the preview's current cameraId and only then notifies. Listeners therefore
 * hear of the switch after the open call has returned.
 */
package xyz.soltetix;

import app.camera.CameraPreview;

/**
 * Queued after a switch: opens the facing now stored in cameraId and tells the switch callback.
 */
public class SwitchCameraTask implements Runnable {
    final CameraPreview preview;

    public SwitchCameraTask(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void run() {
        CameraPreview.openCameraWith(preview, preview.cameraId);
        preview.notifyCameraSwitched();
    }
}
