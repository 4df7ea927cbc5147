/*
 * Runs the cache clearing on a new thread so the click returns at once, then logs the settings
 * cache event with value "0".
 */
package xyz.soltetix;

import android.view.View;

import settings.photo.main.SettingsActivity;

public class CacheClearClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public CacheClearClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new Thread(new CacheCheckRunnable(activity)).start();
        EventTracker2.getInstance().track("settings_cache", "0");
    }

}
