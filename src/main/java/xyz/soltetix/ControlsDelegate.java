package xyz.soltetix;

import android.hardware.Camera;

/**
 * The camera controller under the name the playback controls use.
 */
public class ControlsDelegate extends CameraController {

    public ControlsDelegate(Camera.AutoFocusCallback focusCallback) {
        super(focusCallback);
    }
}
