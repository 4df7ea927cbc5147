/*
 * Applies a theme broadcast to the settings screen. It stores the position extra, 0 when the extra
 * is absent, in static state, then sets the background from the backgrounds array at that index.
 */
package xyz.soltetix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import settings.photo.main.SettingsActivity;

public class ThemeChangeReceiver extends BroadcastReceiver {

    final SettingsActivity activity;

    public ThemeChangeReceiver(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SettingsActivity.setThemePosition(intent.getIntExtra("position", 0));
        SettingsActivity.getBackgroundView(activity).setBackgroundResource(SettingsActivity.getBackgrounds(activity)[SettingsActivity.getThemePosition()]);
    }

}
