/*
 * Closes the settings screen on click by finishing its activity, and does nothing else.
 */
package xyz.soltetix;

import android.view.View;

import settings.photo.main.SettingsActivity;

public class FinishClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public FinishClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
