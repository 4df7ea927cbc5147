/*
 * Broadcast receiver for a FontDetailActivity. The application's refresh action re-reads the
 * download status, and "ACTION_FONT" hands the "download_item_id" extra, or 0 when it is absent,
 * to onDownloadCompleted. The constant is on the left of each comparison, so a null action matches
 * neither branch.
 */
package xyz.soltetix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.font.detail.FontDetailActivity;

import app.camera.main.CameraApplication;

public class FontDownloadReceiver extends BroadcastReceiver {
    final FontDetailActivity downloader;

    public FontDownloadReceiver(FontDetailActivity downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CameraApplication.refreshAction.equals(intent.getAction())) {
            FontDetailActivity.refreshStatus(downloader);
        } else if ("ACTION_FONT".equals(intent.getAction())) {
            int itemId = intent.getIntExtra("download_item_id", 0);
            FontDetailActivity.onDownloadCompleted(downloader, itemId);
        }
    }
}
