/*
 * No-op DownloadObserver that holds a PosterManageActivity reference. All eight callbacks,
 * onUpdated through onIndexChanged, have empty bodies, so events sent to it are dropped.
 */
package xyz.soltetix;

import app.poster.manage.PosterManageActivity;

public class EmptyPosterListener implements DownloadObserver {
    final PosterManageActivity host;

    public EmptyPosterListener(PosterManageActivity host) {
        this.host = host;
    }

    @Override
    public void onUpdated(Object data) {
    }

    @Override
    public void onRemoved(Object data) {

    }

    @Override
    public void onDetached(Object data) {

    }

    @Override
    public void onHidden(Object data) {

    }

    @Override
    public void onAttached(Object data) {

    }

    @Override
    public void onClicked(Object data) {

    }

    @Override
    public void onSelected(Object data) {

    }

    @Override
    public void onIndexChanged(Object data, int position) {

    }
}
