/*
 * Click listener for the settings screen whose handler does nothing and never reads the activity
 * it holds.
 */
package xyz.soltetix;

import android.view.View;

import settings.photo.main.SettingsActivity;

public class NoopClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public NoopClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
