/*
 * Starts a share from the settings screen through a new ShareHelper, then logs the settings share
 * list event.
 */
package xyz.soltetix;

import android.view.View;

import settings.photo.main.SettingsActivity;

public class ShareListClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public ShareListClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ShareHelper().share(activity);
        EventTracker2.getInstance().track("settings_share_list", "");
    }
}
