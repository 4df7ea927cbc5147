/*
 * Steps the stored image quality on each click. The branch for the current level sets the label,
 * logs an event and saves a quality value. The level then moves on by one, modulo three.
 */
package xyz.soltetix;

import android.view.View;

import com.camera.app.camrot.R;

import settings.photo.main.SettingsActivity;

public class QualityClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public QualityClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // By current level: 0 saves 100, 1 saves 60 and 2 saves 80. A level outside 0 to 2 saves
        // nothing but is still advanced.
        if (SettingsActivity.getQualityLevel() == 0) {
            EventTracker2.getInstance().track("settins_quality_high", "");
            SettingsActivity.getQualityText(activity).setText(R.string.b9);
            QualityPrefs.setQuality(activity.getApplicationContext(), 100);
        } else if (SettingsActivity.getQualityLevel() == 1) {
            EventTracker2.getInstance().track("settins_quality_low", "");
            SettingsActivity.getQualityText(activity).setText(R.string.b_);
            QualityPrefs.setQuality(activity.getApplicationContext(), 60);
        } else if (SettingsActivity.getQualityLevel() == 2) {
            EventTracker2.getInstance().track("settings_quality_standard", "");
            SettingsActivity.getQualityText(activity).setText(R.string.ba);
            QualityPrefs.setQuality(activity.getApplicationContext(), 80);
        }

        // Example: level 2 saves 80 and becomes (2 + 1) % 3 = 0; the level is static, so all
        // settings instances share it.
        SettingsActivity.setQualityLevel((SettingsActivity.getQualityLevel() + 1) % 3);
    }
}
