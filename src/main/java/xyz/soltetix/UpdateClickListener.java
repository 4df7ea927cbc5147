/*
 * Records that an update check happened, opens the market for this app's package name, then logs
 * the settings update event.
 */
package xyz.soltetix;

import android.view.View;

import app.camera.main.CameraApplication;

import settings.photo.main.SettingsActivity;

public class UpdateClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public UpdateClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UpdateHelper.markChecked(activity);
        MarketHelper.openMarket(activity, CameraApplication.getInstance().getPackageName());
        EventTracker2.getInstance().track("settings_update", "0");
    }

}
