package xyz.soltetix;

import android.hardware.Camera;

/**
 * Holds the autofocus callback of the playback controls.
 */
public class ControlsDelegate {
    final Camera.AutoFocusCallback focusCallback;

    public ControlsDelegate(Camera.AutoFocusCallback focusCallback) {
        this.focusCallback = focusCallback;
    }
}
