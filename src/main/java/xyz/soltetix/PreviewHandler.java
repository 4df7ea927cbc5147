/*
 * Delays a relayout of the camera preview through a main-thread message.
 */
package xyz.soltetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.camera.CameraPreview;

/**
 * Message 1, sent by show() 600 ms after the preview appears, lays the preview out again for the
 * sizes of the camera now open.
 */
public class PreviewHandler extends Handler {
    final CameraPreview preview;

    public PreviewHandler(CameraPreview preview) {
        // Bound to the main looper, so requestLayout runs on the UI thread whatever thread sent
        // the message.
        super(Looper.getMainLooper());
        this.preview = preview;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other message code is ignored.
        if (msg.what == 1) {
            preview.requestLayout();
        }
    }
}
