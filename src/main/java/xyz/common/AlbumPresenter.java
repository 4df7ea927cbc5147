/*
 * loadAlbums queries MediaStore synchronously on the calling thread and passes the result straight
 * to the attached view. With no view attached it returns without querying. The view must also be a
 * Context, because it is cast for the content resolver, so attachView has to come first.
 */
package xyz.common;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import xyz.soltetix.Playlist;

/**
 * Reads the device's photos from MediaStore and groups them by folder: one Playlist per
 * folder, titled with the folder's name, its tracks the photos' absolute paths, newest first.
 */
public class AlbumPresenter {
    private AlbumView view;

    public void attachView(AlbumView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadAlbums() {
        if (view == null) {
            return;
        }
        view.onAlbumsLoaded(queryAlbums((Context) view));
    }

    private static ArrayList<Playlist> queryAlbums(Context context) {
        // A LinkedHashMap keeps albums in order of first appearance; since rows arrive newest
        // first, the album with the newest photo is first.
        Map<String, Playlist> albums = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int bucketColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataColumn);
                    // Rows with no path, or whose file is no longer on disk, are skipped.
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    String bucket = cursor.getString(bucketColumn);
                    if (bucket == null) {
                        // Falls back to the parent folder's name: "/sdcard/DCIM/Camera/a.jpg"
                        // gives "Camera". Folders with the same name merge into one album, since
                        // the name is the key.
                        bucket = new File(path).getParentFile().getName();
                    }
                    Playlist album = albums.get(bucket);
                    if (album == null) {
                        album = new Playlist();
                        album.setTitle(bucket);
                        album.setTracks(new Vector());
                        albums.put(bucket, album);
                    }
                    album.getTracks().add(path);
                }
            } finally {
                // Closes the cursor even if a read throws; a null cursor yields an empty list.
                cursor.close();
            }
        }
        return new ArrayList<>(albums.values());
    }
}
