/*
 * A Runnable whose only work is the static CameraApplication.resetFirstLaunch call for the
 * application it was given, on whatever thread runs it.
 */
package xyz.soltetix;

import app.camera.main.CameraApplication;

/**
 * The background part of the start: writes the first-launch preferences.
 */
public class InitTask implements Runnable {
    final CameraApplication app;

    public InitTask(CameraApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        CameraApplication.resetFirstLaunch(app);
    }
}
