/*
 * Stores the sound switch state in the settings store and logs an on or off event that matches the
 * new state.
 */
package xyz.soltetix;

import android.widget.CompoundButton;

import app.camera.main.CameraApplication;

import settings.photo.main.SettingsActivity;

public class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public SoundToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        if (isChecked) {
            EventTracker2.getInstance().track("settins_sound_on", "");
        } else {
            EventTracker2.getInstance().track("settins_sound_off", "");
        }

        // Saved on every change, checked or cleared, under the sound key through the application
        // instance, not the activity.
        SettingsStore.putBoolean(CameraApplication.getInstance(), StringConstants3.KEY_SOUND, isChecked);
    }

}
