/*
 * Holds the application and calls resetFirstLaunch on it when the handler runs the task.
 */
package xyz.soltetix;

import app.camera.main.CameraApplication;

/**
 * Posted 20 s after the start; clears the flag so that later starts post it no more.
 */
public class DelayedReloadTask implements Runnable {
    final CameraApplication app;

    public DelayedReloadTask(CameraApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        app.resetFirstLaunch();
    }
}
