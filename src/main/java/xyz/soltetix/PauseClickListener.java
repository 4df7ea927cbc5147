package xyz.soltetix;

import android.view.View;

import xgdk.xp.dzvhk.progress.DownloadStatusView;

public class PauseClickListener implements View.OnClickListener {
    final DownloadStatusView target;

    public PauseClickListener(DownloadStatusView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Does nothing without a listener. The status becomes PAUSE before onPlayStarted is called.
        if(DownloadStatusView.getListener(target) != null) {
            target.setStatus(PlayerState.PAUSE);
            DownloadStatusView.getListener(target).onPlayStarted();
        }
    }
}
