/*
 * Broadcast receiver for the poster manage screen. The application's refresh action refreshes the
 * whole screen. "ACTION_POSTER" refreshes only the adapter row whose getColor matches the
 * "download_item_id" extra, which is 0 when absent.
 */
package xyz.soltetix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.poster.manage.PosterManageActivity;

import java.util.List;

import app.camera.main.CameraApplication;

public class PosterDownloadReceiver extends BroadcastReceiver {
    final PosterManageActivity host;

    public PosterDownloadReceiver(PosterManageActivity host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CameraApplication.refreshAction.equals(intent.getAction())) {
            PosterManageActivity.refresh(host);
        } else if ("ACTION_POSTER".equals(intent.getAction())) {
            int itemId = intent.getIntExtra("download_item_id", 0);
            // Before the adapter is set there are no rows, so the broadcast is dropped.
            if (PosterManageActivity.getAdapter(host) == null) {
                return;
            }
            List<EditConfig> items = PosterManageActivity.getAdapter(host).getItems();
            // Only the first row with a matching id is refreshed, and rows after it are not
            // checked.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getColor() == itemId) {
                    PosterManageActivity.getAdapter(host).refreshItem(i);
                    break;
                }
            }
        }
    }
}
