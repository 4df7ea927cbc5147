/*
 * Click handler for a DownloadStatusView that tells the view's listener that play has stopped, and
 * does nothing when no listener is set.
 */
package xyz.soltetix;

import android.view.View;

import xgdk.xp.dzvhk.progress.DownloadStatusView;

public class PlayClickListener implements View.OnClickListener {
    final DownloadStatusView target;

    public PlayClickListener(DownloadStatusView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Only forwards onPlayStopped; the status is not changed here.
        if (DownloadStatusView.getListener(target) != null) {
            DownloadStatusView.getListener(target).onPlayStopped();
        }
    }
}
