/*
 * Opens an activity from the settings screen on click, then logs a settings feedback event.
 */
package xyz.soltetix;

import android.content.Intent;
import android.view.View;

import app.editor2.EditorActivity;

import settings.photo.main.SettingsActivity;

public class FeedbackClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public FeedbackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This EditorActivity is the feedback screen, not the photo editor.
        Intent intent = new Intent(activity, EditorActivity.class);
        activity.startActivity(intent);

        // Tracked with an empty value, while the cache and update events in settings send "0".
        EventTracker2.getInstance().track("settings_feedback", "");
    }

}
