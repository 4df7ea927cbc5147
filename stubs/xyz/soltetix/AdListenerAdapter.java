package xyz.soltetix;

import app.camera.main.CameraApplication;

/**
 * Stand-in for the ad service's listener: the stand-in service sends it nothing.
 */
public class AdListenerAdapter {
    final CameraApplication app;

    public AdListenerAdapter(CameraApplication app) {
        this.app = app;
    }
}
