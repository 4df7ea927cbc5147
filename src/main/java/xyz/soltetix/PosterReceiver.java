/*
 * Broadcast receiver bound to one PosterPagerActivity that reacts to two actions and ignores all
 * others. Each comparison puts the constant first, so an intent without an action falls through
 * without error.
 */
package xyz.soltetix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.poster.pager.PosterPagerActivity;

import app.camera.main.CameraApplication;

public class PosterReceiver extends BroadcastReceiver {
    final PosterPagerActivity host;

    public PosterReceiver(PosterPagerActivity host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // refreshAction reloads the pager; ACTION_POSTER passes the item id to onPosterDownloaded, with 0
        // when the extra is missing.
        if (CameraApplication.refreshAction.equals(intent.getAction())) {
            PosterPagerActivity.reload(host);
        } else if ("ACTION_POSTER".equals(intent.getAction())) {
            int itemId = intent.getIntExtra("download_item_id", 0);
            PosterPagerActivity.onPosterDownloaded(host, itemId);
        }
    }
}
