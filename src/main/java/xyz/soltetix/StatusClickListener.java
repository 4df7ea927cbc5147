/*
 * Click handler that cycles a download view's status: NO_START goes to STARTING, STARTING goes to
 * PAUSE, and PAUSE goes back to STARTING. It then passes the result to the view and to its
 * listener.
 */
package xyz.soltetix;

import android.view.View;

import calsatix.DownloadProgressView;

public class StatusClickListener implements View.OnClickListener {
    final DownloadProgressView view;

    public StatusClickListener(DownloadProgressView downloadProgressView) {
        this.view = downloadProgressView;
    }
    @Override
    public void onClick(View v) {
        // Any other status is left as it is, but the steps below still apply and report it again.
        if (DownloadStatus.NO_START == DownloadProgressView.getStatus(view)) {
            DownloadProgressView.updateStatus(view, DownloadStatus.STARTING);
        } else if (DownloadStatus.STARTING == DownloadProgressView.getStatus(view)) {
            DownloadProgressView.updateStatus(view, DownloadStatus.PAUSE);
        } else if (DownloadStatus.PAUSE == DownloadProgressView.getStatus(view)) {
            DownloadProgressView.updateStatus(view, DownloadStatus.STARTING);
        }
        // Reads the status again after the update, so the view and the listener both get the same
        // value.
        view.setLoadStatus(DownloadProgressView.getStatus(view));
        // The progress listener is optional; without one, only the view is updated.
        if (DownloadProgressView.getProgressListener(view) != null) {
            DownloadProgressView.getProgressListener(view).onStatusChanged(DownloadProgressView.getStatus(view));
        }
    }
}
