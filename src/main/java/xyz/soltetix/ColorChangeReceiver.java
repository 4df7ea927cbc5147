/*
 * Broadcast receiver bound to one ThemeActivity. On the application's refresh action or on
 * "ACTION_COLOR", it does the same three steps in the same order: save the current theme's colour
 * value through ConfigManager, refresh the views, then reload the theme. Any other action is
 * ignored.
 */
package xyz.soltetix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.theme.ThemeActivity;

import app.camera.main.CameraApplication;

public class ColorChangeReceiver extends BroadcastReceiver {
    final ThemeActivity activity;

    public ColorChangeReceiver(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(CameraApplication.refreshAction)) {
            ConfigManager.getInstance().saveColor(ThemeActivity.currentTheme(activity).getColorValue());
            ThemeActivity.refreshViews(activity);
            ThemeActivity.reloadTheme(activity);
        } else if (intent.getAction().equals("ACTION_COLOR")) {
            ConfigManager.getInstance().saveColor(ThemeActivity.currentTheme(activity).getColorValue());
            ThemeActivity.refreshViews(activity);
            ThemeActivity.reloadTheme(activity);
        }
    }
}
