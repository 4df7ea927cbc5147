/*
 * Passes each click to LauncherTarget.toggle with the target it was built with, and ignores the
 * clicked view.
 */
package xyz.soltetix;

import android.view.View;

import app.launcher.LauncherTarget;

public class ToggleClickListener implements View.OnClickListener {

    final LauncherTarget view;

    public ToggleClickListener(LauncherTarget view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        LauncherTarget.toggle(view);
    }
}
