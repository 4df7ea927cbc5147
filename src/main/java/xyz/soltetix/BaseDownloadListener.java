/*
 * Empty default bodies, so a listener subclass overrides only the download events it cares about;
 * each call names the DownloadTask concerned.
 */
package xyz.soltetix;

/**
 * Download callbacks, all on the main thread; each does nothing unless a screen overrides it.
 */
public class BaseDownloadListener {
    public void onQueued(DownloadTask task) {
    }

    public void onStarted(DownloadTask task) {
    }

    public void onProgress(DownloadTask task, long downloaded) {
    }

    /** paused is true when removeFile stopped the task, false when the download failed. */
    public void onStopped(DownloadTask task, boolean paused, String url) {
    }

    public void onCompleted(DownloadTask task) {
    }
}
