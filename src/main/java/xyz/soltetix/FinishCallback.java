/*
 * Dialog callback for a LauncherTarget. Confirming first calls CacheHelper.clear with the
 * application context and then finishes; cancelling only finishes.
 */
package xyz.soltetix;

import app.launcher.LauncherTarget;

public class FinishCallback implements DialogListener {
    final LauncherTarget host;

    public FinishCallback(LauncherTarget host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        CacheHelper.clear(host.getApplicationContext());
        host.finish();
    }

    @Override
    public void onCancel() {
        host.finish();
    }
}
