/*
 * Switches the picker between its album list and a single album. While the album list fragment
 * shows, the album whose title matches the current title, ignoring case, goes as JSON to
 * showFragment and the arrow turns from 180 to 0. Otherwise, all albums go as a JSON array to the
 * album fragment and the arrow turns from 0 to 180.
 */
package xyz.soltetix;

import android.os.Bundle;
import android.view.View;

import app.photo.ImagePickActivity;
import xyz.common.AlbumListFragment;
import xyz.common.JsonUtil;

public class ShareClickListener implements View.OnClickListener {

    final ImagePickActivity activity;

    public ShareClickListener(ImagePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no fragment shown there is no state to switch from, so the click is ignored.
        if (ImagePickActivity.getCurrentFragment(activity) == null) {
            return;
        }

        Bundle bundle = new Bundle();
        if (ImagePickActivity.getCurrentFragment(activity) instanceof AlbumListFragment) {
            if (ImagePickActivity.getAlbums(activity) != null) {
                // Every matching album calls showFragment, so two albums with the same title are
                // each shown in turn.
                for (Playlist album : ImagePickActivity.getAlbums(activity)) {
                    if (ImagePickActivity.getCurrentTitle(activity).equalsIgnoreCase(album.getTitle())) {
                        bundle.putString(AlbumListFragment.KEY_ALBUM, JsonUtil.toJson(album));

                        activity.showFragment(album.getTitle(), ImagePickActivity.getSourceTag(activity), bundle);
                        activity.animateArrow(180, 0);
                    }
                }
            }
        } else {
            bundle.putString(StringConstants3.KEY_ALBUMS, JsonUtil.toJsonArray(ImagePickActivity.getAlbums(activity)));
            activity.showFragment(ImagePickActivity.TAG_ALBUM, ImagePickActivity.getSourceTag(activity), bundle);
            activity.animateArrow(0, 180);
        }
    }

}
