/*
 * Click listener that closes the theme settings screen it holds by calling finish on it.
 */
package xyz.soltetix;

import android.view.View;

import app.theme.settings.ThemeSettingsActivity;

public class CloseClickListener implements View.OnClickListener {
    final ThemeSettingsActivity host;

    public CloseClickListener(ThemeSettingsActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
