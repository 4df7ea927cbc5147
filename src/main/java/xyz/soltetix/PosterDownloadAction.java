/*
 * Play and stop handlers for the poster manage screen. Start runs the download flow. Stop shows a
 * "nothing selected" toast when both selection lists are empty, shows "already downloaded" when
 * only local posters are selected, and otherwise starts the downloads.
 */
package xyz.soltetix;

import app.poster.manage.PosterManageActivity;

public class PosterDownloadAction implements PlaybackListener {
    final PosterManageActivity host;

    public PosterDownloadAction(PosterManageActivity host) {
        this.host = host;
    }

    @Override
    public void onPlayStarted() {
        PosterManageActivity.startDownloadFlow(host);
    }

    @Override
    public void onPlayStopped() {
        if (PosterManageActivity.getLocalSelected(host).size() == 0 && PosterManageActivity.getRemoteSelected(host).size() == 0) {
            ToastHelper.showToast(host, StringConstants3.MSG_NOTHING_SELECTED);
        } else if (PosterManageActivity.getRemoteSelected(host).size() == 0) {
            ToastHelper.showToast(host, StringConstants3.MSG_ALREADY_DOWNLOADED);
        } else {
            PosterManageActivity.startDownloads(host);
        }
    }
}
