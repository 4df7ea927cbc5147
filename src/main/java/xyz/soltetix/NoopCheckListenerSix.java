/*
 * Checked-state listener for the settings screen whose callback changes nothing, whether the box
 * is checked or cleared.
 */
package xyz.soltetix;

import android.widget.CompoundButton;

import settings.photo.main.SettingsActivity;

public class NoopCheckListenerSix implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public NoopCheckListenerSix(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

}
