/*
 * Serves as the camera's picture callback. The preview is restarted here because the camera stops
 * it when it takes a picture.
 */
package xyz.soltetix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import app.camera.CameraPreview;

/**
 * Decodes the JPEG, applies the preview's filter to it, starts the preview again and hands the
 * picture on.
 */
public class PhotoCallbackWrapper implements Camera.PictureCallback {
    final CameraPreview preview;
    final PhotoCallback callback;

    public PhotoCallbackWrapper(CameraPreview preview, PhotoCallback callback) {
        this.preview = preview;
        this.callback = callback;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Null data, or bytes that fail to decode, give a null bitmap, and the null is still
        // passed on.
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) {
            // Only a decoded bitmap is filtered.
            bitmap = FilterFactory.apply(preview.getFilter(), bitmap);
        }
        // The restart and the unlock also run when decoding fails, so a failed capture still
        // leaves the preview running.
        CameraPreview.getCameraController(preview).startPreview();
        preview.displayHelper.unlock();
        if (callback != null) {
            callback.onPhotoTaken(bitmap);
        }
    }
}
