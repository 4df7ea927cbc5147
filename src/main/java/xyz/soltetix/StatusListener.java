/*
 * Callback interface told the new DownloadStatus after a download view's status changes.
 */
package xyz.soltetix;

public interface StatusListener {
    void onStatusChanged(DownloadStatus status);
}
