/*
 * Opens the settings screen through SettingsActivity.start when the control is clicked.
 */
package xyz.soltetix;

import android.view.View;

import app.launcher.LauncherTarget;

import settings.photo.main.SettingsActivity;

/**
 * The main screen's settings control.
 */
public class SettingsOpenListener implements View.OnClickListener {
    final LauncherTarget target;

    public SettingsOpenListener(LauncherTarget target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Passes the LauncherTarget given at construction, not the clicked view, to
        // SettingsActivity.start.
        SettingsActivity.start(target);
    }
}
