/*
 * Click handler that starts CaptureActivity from the PlaybackControls' context.
 */
package xyz.soltetix;

import android.content.Intent;
import android.view.View;

import camera.capture.screen.CaptureActivity;

import app.player.PlaybackControls;

public class OpenActivityClickListener implements View.OnClickListener {
    final PlaybackControls activity;

    public OpenActivityClickListener(PlaybackControls activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getContext(), CaptureActivity.class);
        // This intent adds no FLAG_ACTIVITY_NEW_TASK, so the context has to be an Activity for the
        // launch to work.
        activity.getContext().startActivity(intent);
    }
}
