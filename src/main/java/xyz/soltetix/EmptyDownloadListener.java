/*
 * No-op DownloadObserver that holds a FontDetailActivity reference. All eight callbacks, from
 * onUpdated to onIndexChanged, ignore their arguments and do nothing, so registering it makes
 * those observer events have no effect.
 */
package xyz.soltetix;

import app.font.detail.FontDetailActivity;

public class EmptyDownloadListener implements DownloadObserver {
    final FontDetailActivity downloader;

    public EmptyDownloadListener(FontDetailActivity downloader) {
        this.downloader = downloader;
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
