/*
 * Copies the request's path, url and size, but takes its key from the caller. status and stopped
 * are volatile, so a change made on one thread is seen by the others.
 */
package xyz.soltetix;

/**
 * A running download as PushInitializer hands it to the listener: the key the request gave and
 * the path under the download root.
 */
public class DownloadTask {
    public final String key;
    public final String path;
    final String url;
    final long size;
    /** One of PushInitializer's STATUS_ values. */
    volatile int status = PushInitializer.STATUS_QUEUED;
    volatile boolean stopped;

    DownloadTask(DownloadRequest request, String key) {
        this.key = key;
        this.path = request.getPath();
        this.url = request.getUrl();
        this.size = request.getSize();
    }
}
