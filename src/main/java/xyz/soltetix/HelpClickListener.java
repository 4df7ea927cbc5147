/*
 * Opens the help screen from settings and replaces the default activity transition with the app's
 * own enter and exit animations.
 */
package xyz.soltetix;

import android.content.Intent;
import android.view.View;

import com.camera.app.camrot.R;

import help.HelpActivity;

import settings.photo.main.SettingsActivity;

public class HelpClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public HelpClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HelpActivity.class);
        activity.startActivity(intent);
        // Called after startActivity so that the override applies to this launch.
        activity.overridePendingTransition(R.anim.u, R.anim.v);
    }

}
