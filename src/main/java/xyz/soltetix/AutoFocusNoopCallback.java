/*
 * Camera autofocus callback that ignores the focus result. An autofocus request given this
 * callback starts focusing with no follow-up step.
 */
package xyz.soltetix;

import android.hardware.Camera;

import app.player.PlaybackControls;

public class AutoFocusNoopCallback implements Camera.AutoFocusCallback {
    final PlaybackControls activity;

    public AutoFocusNoopCallback(PlaybackControls activity) {
        this.activity = activity;
    }
    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }
}
