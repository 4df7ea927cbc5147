/*
 * Click listener that passes its stored LauncherTarget to the static LauncherTarget.exit on each
 * click.
 */
package xyz.soltetix;

import android.view.View;

import app.launcher.LauncherTarget;

public class ClickDelegate implements View.OnClickListener {
    final LauncherTarget host;

    public ClickDelegate(LauncherTarget host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        LauncherTarget.exit(host);
    }
}
