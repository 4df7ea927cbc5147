/*
 * Any click starts the theme settings screen through an explicit intent, using the settings
 * activity as context. No result is requested and the clicked view is ignored.
 */
package xyz.soltetix;

import android.content.Intent;
import android.view.View;

import app.theme.settings.ThemeSettingsActivity;

import settings.photo.main.SettingsActivity;

/**
 * Opens the theme picker from the settings screen.
 */
public class ThemeClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public ThemeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ThemeSettingsActivity.class));
    }
}
