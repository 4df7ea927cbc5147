package xyz.soltetix;

import android.content.Intent;
import android.view.View;

import feedback.photo.main.ui.EditorActivity;

import settings.photo.main.SettingsActivity;

public class FeedbackClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public FeedbackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This EditorActivity comes from the feedback package, not the photo editor.
        Intent intent = new Intent(activity, EditorActivity.class);
        activity.startActivity(intent);

        EventTracker2.getInstance().track("settings_feedback", "");
    }

}
