package xyz.soltetix;

import app.camera.main.CameraApplication;

/**
 * Stand-in for the update service's answer: with no newer version there is nothing to do.
 */
public class ConfigCallback {
    final CameraApplication app;

    public ConfigCallback(CameraApplication app) {
        this.app = app;
    }

    public void onChecked(boolean updateAvailable) {
    }
}
